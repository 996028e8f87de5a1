/*
 * Checks SignatureHashMap, whose put overload with an int array stores the key with those
 * positions nulled, as keys() shows, so that a lookup matches any key at those positions. The
 * first test compares exact and wildcard lookups; the second checks that size, values, isEmpty,
 * containsValue and clear take wildcard entries into account, including one at position 0.
 */
package dorteLin.dataStructures.map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

public class SignatureHashMapTest {

	/**
	 * Varargs only, so each path reads as a plain array of keys.
	 */
	private static String[] path(String... keys) {
		return keys;
	}

	@Test
	public void exactAndWildcardPaths() {
		SignatureHashMap<String, Integer> m = new SignatureHashMap<>();
		m.put(path("a", "b", "c"), new int[] { 1 }, 1);
		m.put(path("a", "q", "d"), 2);
		assertEquals(2, m.get(path("a", "q", "d")));
		// Index 1 is a wildcard, so "z" matches the stored [a, null, c].
		assertEquals(1, m.get(path("a", "z", "c")));
		// The exact node q leads nowhere for c, so the wildcard still matches.
		assertEquals(1, m.get(path("a", "q", "c")));
		assertTrue(m.containsKey(path("a", "q", "c")));
		assertNull(m.get(path("a", "q", "e")));
		assertFalse(m.containsKey(path("a", "q", "e")));
		assertEquals(1, m.keys().stream().filter(k -> Arrays.equals(k, new Object[] { "a", null, "c" })).count());

		m.put(path("t", "u"), new int[] { 1 }, 4);
		// The wildcard is the last position of [t, null], so a path with one more key still
		// matches.
		assertEquals(4, m.get(path("t", "x", "more")));
		assertTrue(m.containsKey(path("t", "y")));
		assertEquals(1, m.keys().stream().filter(k -> Arrays.equals(k, new Object[] { "t", null })).count());
	}

	@Test
	public void wholeMapCallsCountWildcards() {
		SignatureHashMap<String, Integer> m = new SignatureHashMap<>();
		assertTrue(m.values().isEmpty());
		m.put(path("a", "b", "c"), new int[] { 1 }, 1);
		assertEquals(new HashSet<>(Arrays.asList(1)), m.values());
		m.put(path("a", "q", "d"), 2);
		m.put(path("k"), 5);
		assertEquals(3, m.size());
		assertEquals(new HashSet<>(Arrays.asList(1, 2, 5)), m.values());
		// clear must drop the wildcard entry too, as the following get shows.
		m.clear();
		assertTrue(m.isEmpty());
		assertNull(m.get(path("a", "z", "c")));

		SignatureHashMap<String, Integer> top = new SignatureHashMap<>();
		top.put(path("x", "b"), new int[] { 0 }, 3);
		assertFalse(top.isEmpty());
		assertEquals(1, top.size());
		assertArrayEquals(new Object[] { 3 }, top.values().toArray());
		top.put(path("w"), new int[] { 0 }, 6);
		assertEquals(2, top.size());
		assertTrue(top.containsValue(6));
	}

}
