/*
 * Extends the path trie with wildcard positions. A put call lists indices whose key is matched by
 * any key. At such an index the rest of the path goes into the ignore child instead of the keyed
 * map. If the wildcard is the last position, the value sits in that child's endValue. Lookups try
 * the exact key first and fall back to the wildcard branch when that finds nothing. Collected keys
 * show wildcard positions as null.
 */
package dorteLin.dataStructures.map;

import java.util.Collection;
import java.util.List;

import dorteLin.util.ArrayUtils;

public abstract class SignatureMap<K, V> extends DynamicMap<K, V> {

	/**
	 * The wildcard branch for this position, matching any key here. It is created by put only when
	 * this index is listed as ignored.
	 */
	protected SignatureMap<K, V> ignore;

	/**
	 * Held by a wildcard map: the value of a path whose last position is that wildcard.
	 */
	protected V endValue;
	
	public SignatureMap() {
		super();
	}

	@Override
	protected boolean containsKey(Object[] keys, int from) {
		// A level reached only through wildcards can have a null map and still hold entries in
		// ignore.
		if ((map == null && ignore == null) || keys.length - from <= 0) {
			return false;
		}
		DynamicMap<K, V>.Node node = map != null ? map.get(keys[from]) : null;
		if (node != null) {
			// A node holding a value answers at once, even when more keys remain in the path.
			if (node.value != null) {
				return true;
			} else if (node.next != null && node.next.containsKey(keys, from + 1)) {
				return true;
			}
		}
		// The wildcard is tried whenever the exact key leads to no entry.
		if (ignore != null) {
			return ignore.endValue != null || ignore.containsKey(keys, from + 1);
		}
		return false;
	}

	@Override
	public boolean containsValue(Object value) {
		if (endValue != null && endValue.equals(value)) {
			return true;
		}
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
		// Example: after put({a,b,c}, {1}, v), a lookup of {a,x,c} finds a here. The next level
		// has no map, so it uses its wildcard, whose endValue is null, and matches c there to
		// return v.
		DynamicMap<K, V>.Node node = map != null ? map.get(keys[from]) : null;
		V value = null;
		if (node != null && node.value != null) {
			return node.value;
		} else if (node != null && node.next != null) {
			value = node.next.get(keys, from + 1);
		}
		// A value found on the exact branch wins; the wildcard is tried when it finds nothing.
		if (value == null && ignore != null) {
			return ignore.endValue != null ? ignore.endValue : ignore.get(keys, from + 1);
		}
		return value;
	}

	public void put(K[] keys, int[] ignore, V value) {
		put(keys, ignore, value, 0);
	}
	
	protected void put(K[] keys, int[] ignore, V value, int from) {
		// ignoring is what ArrayUtils.contains gives for this index in the ignored positions.
		boolean ignoring = ArrayUtils.contains(ignore, from);
		// The keyed map is created only for exact positions, so wildcard-only levels keep map
		// null.
		if (map == null && !ignoring) {
			map = newMap();
		}
		if (keys.length - from <= 0) {
			return;
		} else if (ignoring) {
			if (this.ignore == null) {
				this.ignore = newSigMap();
			}
			if (keys.length - from == 1) {
				// The value is stored on the child, where get and containsKey on this level read
				// it as ignore.endValue.
				this.ignore.endValue = value;
			} else {
				this.ignore.put(keys, ignore, value, from + 1);
			}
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
			// null marks the wildcard position in each collected path. Nested levels run this
			// override too, because super.collectKeys calls collectKeys on them.
			start.add(null);
			if (ignore.endValue != null) {
				col.add(start.toArray());
			}
			ignore.collectKeys(col, start);
		}
	}
	
	@Override
	public void clear() {
		super.clear();
		ignore = null;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && endValue == null && (ignore == null || ignore.isEmpty());
	}

	@Override
	public int size() {
		// endValue belongs to this level as a wildcard child, so it is counted here once. The
		// parent only adds ignore.size().
		int size = super.size() + (endValue != null ? 1 : 0);
		if (ignore != null) {
			size += ignore.size();
		}
		return size;
	}

	@Override
	public Collection<V> values() {
		Collection<V> values = super.values();
		if (endValue != null) {
			values.add(endValue);
		}
		if (ignore != null) {
			values.addAll(ignore.values());
		}
		return values;
	}

	/**
	 * Nested levels must be SignatureMaps, because put casts node.next to SignatureMap.
	 */
	@Override
	protected DynamicMap<K, V> newDynMap() {
		return newSigMap();
	}
	
	protected abstract SignatureMap<K, V> newSigMap();
	
}
