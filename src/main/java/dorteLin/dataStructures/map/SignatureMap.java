package dorteLin.dataStructures.map;

import java.util.Collection;
import java.util.List;

import dorteLin.util.ArrayUtils;

/**
 * Adds a wildcard branch per level. Path positions marked as ignored in put go to ignore, which
 * matches any key at that position.
 */
public abstract class SignatureMap<K, V> extends DynamicMap<K, V> {

	protected SignatureMap<K, V> ignore;
	
	public SignatureMap() {
		super();
	}

	@Override
	protected boolean containsKey(Object[] keys, int from) {
		if ((map == null && ignore == null) || keys.length - from <= 0) {
			return false;
		}
		// map can be null when only wildcard entries were stored at this level.
		DynamicMap<K, V>.Node node = map != null ? map.get(keys[from]) : null;
		if (node == null) {
			// The wildcard is tried only when no node exists for this key. A node that exists but
			// leads nowhere does not fall back to it.
			if (ignore != null) {
				return ignore.containsKey(keys, from + 1);
			}
			return false;
		} else if (node.value != null) {
			return true;
		} else {
			if (node.next != null) {
				return node.next.containsKey(keys, from + 1);
			}
			return false;
		}
	}

	@Override
	public boolean containsValue(Object value) {
		if (map == null && ignore == null) {
			return false;
		}
		if (map != null) {
			for (Node n : map.values()) {
				if (n.value != null && n.value.equals(value)) {
					return true;
				}
			}
			for (Node n : map.values()) {
				if (n.next != null && n.next.containsValue(value)) {
					return true;
				}
			}
		}
		if (ignore != null) {
			return ignore.containsValue(value);
		}
		return false;
	}

	@Override
	protected V get(Object[] keys, int from) {
		if ((map == null && ignore == null) || keys.length - from <= 0) {
			return null;
		}
		DynamicMap<K, V>.Node node = map != null ? map.get(keys[from]) : null;
		if (node == null) {
			if (ignore != null) {
				return ignore.get(keys, from + 1);
			}
			return null;
		} else if (node.value != null) {
			return node.value;
		} else if (node.next != null) {
			return node.next.get(keys, from + 1);
		} else {
			return null;
		}
	}

	public void put(K[] keys, int[] ignore, V value) {
		put(keys, ignore, value, 0);
	}
	
	protected void put(K[] keys, int[] ignore, V value, int from) {
		// ignore holds absolute positions in keys, compared with from. put({a,b,c}, {1}, v) stores
		// a, then the wildcard, then c.
		boolean ignoring = ArrayUtils.contains(ignore, from);
		if (map == null && !ignoring) {
			map = newMap();
		}
		if (keys.length - from <= 0) {
			return;
		} else if (ignoring) {
			// The key at a wildcard position is never read.
			if (this.ignore == null) {
				this.ignore = newSigMap();
			}
			this.ignore.put(keys, ignore, value, from + 1);
		} else {
			DynamicMap<K, V>.Node n = map.get(keys[from]);
			if (n == null) {
				n = new Node(null);
				map.put(keys[from], n);
			}
			if (keys.length - from == 1) {
				n.value = value;
			} else {
				if (n.next == null) {
					n.next = newDynMap();
				}
				((SignatureMap<K, V>) n.next).put(keys, ignore, value, from + 1);
			}
		}
	}
	
	@Override
	protected void collectKeys(Collection<Object[]> col, List<K> start) {
		super.collectKeys(col, start);
		if(ignore != null) {
			// null marks a wildcard position in the collected paths. start is extended in place
			// after the exact-key pass.
			start.add(null);
			ignore.collectKeys(col, start);
		}
	}
	
	@Override
	protected DynamicMap<K, V> newDynMap() {
		return newSigMap();
	}
	
	protected abstract SignatureMap<K, V> newSigMap();
	
}
