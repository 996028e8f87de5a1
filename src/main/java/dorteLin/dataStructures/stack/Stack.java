package dorteLin.dataStructures.stack;

import java.util.Collection;

/**
 * A last-in, first-out {@link Collection}. Index 0 is the top.
 *
 * @param <T> The {@link Class} of objects the {@link Stack} will have
 */
public interface Stack<T> extends Collection<T> {

	/**
	 * @return the top element, or null when empty
	 */
	T peek();

	/**
	 * Removes the top element.
	 * 
	 * @return the removed element, or null when empty
	 */
	T pop();

	/**
	 * Puts an element on top.
	 * 
	 * @return whether it was stored
	 */
	boolean push(T object);

	/**
	 * @return the element at index, counted from the top, or null when out of range
	 */
	T get(int index);

	/**
	 * Removes the element at index, counted from the top.
	 * 
	 * @return whether an element was removed
	 */
	boolean remove(int index);

	/**
	 * Inserts an element at index, counted from the top.
	 * 
	 * @return whether it was stored
	 */
	boolean add(int i, T e);

	/**
	 * Pushes each element of c in order.
	 * 
	 * @return whether all were pushed
	 */
	boolean pushAll(Collection<T> c);

	/**
	 * @return the bottom element, or null when empty
	 */
	T getLast();

}
