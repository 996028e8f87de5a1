/*
 * Stores values under key paths as a trie, with one level per key position. Each level maps a key
 * to a Node. The Node's value belongs to the path that ends at that key, and its next level holds
 * the longer paths that share the prefix. Lookups take a single key or an Object[] path and
 * recurse one level per key, moving the from index forward. A null value counts as no entry
 * throughout. Subclasses choose the map type for each level and the class used for nested levels.
 */
package dorteLin.dataStructures.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DynamicMap<K, V> implements Map<K, V> {

	/**
	 * Keys at this level mapped to their nodes. It stays null until the first put and becomes null
	 * again after clear, and every reader treats null as holding no entries.
	 */
	protected Map<K, Node> map;
	
	
	public DynamicMap() {
		
	}
	
	@Override
	public void clear() {
		map = null;
	}

	@Override
	public boolean containsKey(Object key) {
		if(key == null)
			return false;
		// An Object[] key is read as a path with one key per level, and any other key as a path of
		// length one. For example, {"a","b"} finds "a" here and then "b" in that node's next
		// level.
		Object[] keys = null;
		if(key instanceof Object[])
			keys = (Object[]) key;
		else
			keys = new Object[] {key};
		return containsKey(keys, 0);
	}
	
	protected boolean containsKey(Object[] keys, int from) {
		// from is the index of the key this level must match, so a path with no keys left matches
		// nothing.
		if(map == null || keys.length - from <= 0)
			return false;
		DynamicMap<K, V>.Node node = map.get(keys[from]);
		if(node == null)
			return false;
		else if(keys.length - from == 1) {
			// A node with a null value only leads to deeper paths, so it does not count as an
			// entry.
			if(node.value == null)
				return false;
			else
				return true;
		} else {
			if(node.next == null)
				return false;
			return node.next.containsKey(keys, from + 1);
		}
	}

	@Override
	public boolean containsValue(Object value) {
		if(map == null)
			return false;
		for(Node n : map.values()) {
			if(n.value != null && n.value.equals(value))
				return true;
		}
		// This second pass descends only after every value on this level has been compared.
		for(Node n : map.values()) {
			if(n.next != null && n.next.containsValue(value))
				return true;
		}
		return false;
	}

	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet() {
		throw new UnsupportedOperationException();
	}

	@Override
	public V get(Object key) {
		if(key == null)
			return null;
		Object[] keys = null;
		if(key instanceof Object[])
			keys = (Object[]) key;
		else
			keys = new Object[] {key};
		return get(keys, 0);
	}
	
	protected V get(Object[] keys, int from) {
		if(map == null || keys.length - from <= 0)
			return null;
		DynamicMap<K, V>.Node node = map.get(keys[from]);
		if(node == null)
			return null;
		else if(keys.length - from == 1)
			return node.value;
		else {
			if(node.next == null)
				return null;
			return node.next.get(keys, from + 1);
		}
	}

	@Override
	public boolean isEmpty() {
		return map == null;
	}

	@Override
	public Set<K> keySet() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Each array returned is one path that reaches a non-null value, collected depth first.
	 */
	public Collection<Object[]> keys() {
		Collection<Object[]> col = new ArrayList<Object[]>();
		collectKeys(col, new ArrayList<K>());
		return col;
	}
	
	protected void collectKeys(Collection<Object[]> col, List<K> start) {
		if(map == null)
			return;
		for(K k : map.keySet()) {
			// The prefix is copied for each key so that sibling paths never share or extend one
			// list.
			List<K> l = new ArrayList<K>(start);
			l.add(k);
			Node n = map.get(k);
			if(n.value != null) {
				col.add(l.toArray());
			}
			if(n.next != null)
				n.next.collectKeys(col, l);
		}
	}

	@Override
	public V put(K key, V value) {
		if(map == null)
			map = newMap();
		Node n = map.get(key);
		if(n == null) {
			n = new Node(null);
			map.put(key, n);
		}
		V v = n.value;
		n.value = value;
		return v;
	}
	
	public void put(K[] keys, V value) {
		put(keys, value, 0);
	}
	
	/**
	 * Missing levels are created on the way down. put({a,b}, v) makes node a here, gives it a new
	 * level from newDynMap, and puts node b there holding v.
	 */
	protected void put(K[] keys, V value, int from) {
		if(map == null)
			map = newMap();
		if(keys.length - from <= 0)
			return;
		Node n = map.get(keys[from]);
		if(n == null) {
			n = new Node(null);
			map.put(keys[from], n);
		}
		if(keys.length - from == 1) {
			n.value = value;
		} else {
			if(n.next == null)
				n.next = newDynMap();
			n.next.put(keys, value, from + 1);
		}
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		throw new UnsupportedOperationException();
	}

	@Override
	public V remove(Object key) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Counts the non-null values on every level below this one.
	 */
	@Override
	public int size() {
		if(map == null)
			return 0;
		int size = 0;
		for(Node n : map.values()) {
			if(n.value != null)
				size++;
			if(n.next != null)
				size += n.next.size();
		}
		return size;
	}

	@Override
	public Collection<V> values() {
		// A set, so equal values stored under different paths appear once.
		Set<V> values = new HashSet<V>();
		if(map == null)
			return values;
		for(Node n : map.values()) {
			if(n.value != null)
				values.add(n.value);
			if(n.next != null)
				values.addAll(n.next.values());
		}
		return values;
	}
	
	/**
	 * The value is for the path ending at this key, and next holds longer paths. Either one may be
	 * null.
	 */
	protected class Node {
		
		public V value;
		
		public DynamicMap<K, V> next;
		
		public Node(V value) {
			this.value = value;
		}
		
	}
	
	protected abstract Map<K, DynamicMap<K, V>.Node> newMap();
	
	/**
	 * Nested levels are built through this factory, so a subclass decides what type they have.
	 */
	protected abstract DynamicMap<K, V> newDynMap();
	
}
