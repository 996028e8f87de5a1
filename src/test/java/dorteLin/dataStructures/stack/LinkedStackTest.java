/*
 * Tests LinkedStack both as a stack, where index 0 is the top, and as a Collection whose iteration
 * runs from top to bottom. Tests build from abc() and check each state with assertStack, which
 * compares iteration order, size and the bottom element returned by getLast. The cases pin down
 * which calls insert at the top and which at the bottom, how nulls are handled, what the bulk
 * calls return and how toArray fills a given array.
 */
package dorteLin.dataStructures.stack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

public class LinkedStackTest {

	/** [a, b, c], top first. */
	private static LinkedStack<String> abc() {
		LinkedStack<String> s = new LinkedStack<>();
		s.push("c");
		s.push("b");
		s.push("a");
		return s;
	}

	private static void assertStack(List<String> expected, LinkedStack<String> s) {
		assertEquals(expected, new ArrayList<>(s));
		assertEquals(expected.size(), s.size());
		// An empty list expects null, matching getLast on an empty stack.
		assertEquals(expected.isEmpty() ? null : expected.get(expected.size() - 1), s.getLast());
	}

	@Test
	public void stackInUse() {
		LinkedStack<String> s = abc();
		// push refuses null and returns false, though add(null) in bulkCalls stores it.
		assertFalse(s.push(null));
		assertEquals("a", s.peek());
		assertEquals("b", s.get(1));
		assertNull(s.get(3));
		assertStack(Arrays.asList("a", "b", "c"), s);
		assertEquals("a", s.pop());
		s.pop();
		s.pop();
		assertNull(s.pop());
		assertStack(Arrays.asList(), s);
		s.push("n");
		// add without an index appends at the bottom, so "m" ends under "n".
		s.add("m");
		assertStack(Arrays.asList("n", "m"), s);
		s.clear();
		assertStack(Arrays.asList(), s);
	}

	@Test
	public void stackAsList() {
		LinkedStack<String> s = abc();
		s.add("z");
		assertStack(Arrays.asList("a", "b", "c", "z"), s);
		s.add(1, "x");
		assertStack(Arrays.asList("a", "x", "b", "c", "z"), s);
		s.add(0, "y");
		assertEquals("y", s.peek());
		// Index 6 equals the size here, so the element goes to the bottom.
		s.add(6, "w");
		assertStack(Arrays.asList("y", "a", "x", "b", "c", "z", "w"), s);

		s = abc();
		assertTrue(s.remove(1));
		// After "b" is removed, "c" moves up to index 1.
		assertTrue(s.remove(1));
		assertStack(Arrays.asList("a"), s);

		s = abc();
		assertTrue(s.remove("b"));
		assertTrue(s.remove("c"));
		assertFalse(s.remove("q"));
		assertStack(Arrays.asList("a"), s);

		s = abc();
		Iterator<String> it = s.iterator();
		it.next();
		it.next();
		it.remove();
		it.next();
		// Each remove drops the element last returned by next, here "b" and then "c".
		it.remove();
		assertStack(Arrays.asList("a"), s);
	}

	@Test
	public void bulkCalls() {
		LinkedStack<String> s = abc();
		s.addAll(Arrays.asList("p", "q"));
		assertStack(Arrays.asList("a", "b", "c", "p", "q"), s);
		assertTrue(s.containsAll(Arrays.asList("q", "a")));
		assertFalse(s.containsAll(Arrays.asList("a", "x")));

		s = new LinkedStack<>();
		// Pushing stops at the rejected null, so "d" is never pushed and the result is false.
		assertFalse(s.pushAll(Arrays.asList("c", null, "d")));
		assertStack(Arrays.asList("c"), s);

		s = abc();
		assertTrue(s.removeAll(Arrays.asList("a")));
		assertStack(Arrays.asList("b", "c"), s);
		assertFalse(s.removeAll(Arrays.asList("q", "b")));

		s = abc();
		assertTrue(s.retainAll(Arrays.asList("a")));
		assertStack(Arrays.asList("a"), s);
		// retainAll returns true only when it removed something; a second call with the same list,
		// or an empty stack, gives false.
		assertFalse(s.retainAll(Arrays.asList("a")));
		assertFalse(new LinkedStack<String>().retainAll(Arrays.asList("a")));

		s = abc();
		s.add(null);
		assertTrue(s.contains(null));
		assertTrue(s.remove("c"));
		assertTrue(s.retainAll(Arrays.asList("a", null)));
		assertStack(Arrays.asList("a", null), s);
	}

	@Test
	public void toArrays() {
		LinkedStack<Object> mixed = new LinkedStack<>();
		mixed.push(1);
		mixed.push("x");
		assertArrayEquals(new Object[] { "x", 1 }, mixed.toArray());
		assertEquals(0, new LinkedStack<String>().toArray().length);

		LinkedStack<String> s = abc();
		String[] room = { "1", "2", "3", "4", "5" };
		assertSame(room, s.toArray(room));
		// The given array is large enough, so it is filled and returned, the slot right after the
		// last element is set to null and the rest is left as it was.
		assertArrayEquals(new String[] { "a", "b", "c", null, "5" }, room);
		String[] made = s.toArray(new String[1]);
		assertArrayEquals(new String[] { "a", "b", "c" }, made);
		assertEquals(String[].class, made.getClass());
	}

}
