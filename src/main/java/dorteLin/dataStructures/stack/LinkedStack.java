package dorteLin.dataStructures.stack;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * A {@link Stack} implementation that keeps its items in a linked list. It
 * also keeps track of the bottom {@link Item} of the {@link Stack}.
 * 
 *
 * @param <T> The {@link Class} of objects the {@link Stack} will have
 */
public class LinkedStack<T> implements Stack<T> {

	private static final long serialVersionUID = 3854546428551233731L;

	/**
	 * The top of the {@link Stack}.
	 */
	private Item<T> top;

	/**
	 * The bottom of the {@link Stack}.
	 */
	private Item<T> bot;

	/**
	 * The current size of the {@link Stack}.
	 */
	private int size;

	/**
	 * Constructs a new {@link LinkedStack}.
	 */
	public LinkedStack() {
		this(null);
	}

	/**
	 * Constructs a new {@link LinkedStack}.
	 * 
	 * @param object
	 *            an optional first {@link Object} to put on the {@link LinkedStack}
	 */
	public LinkedStack(T object) {
		// Neither this constructor nor push stores null, so a null from peek, pop or get means
		// empty or out of range.
		if (object != null) {
			top = new Item<T>(object);
			bot = top;
			size = 1;
		} else {
			top = null;
			bot = null;
			size = 0;
		}
	}

	public T peek() {
		if (top != null) {
			return top.obj;
		}
		return null;
	}

	public T pop() {
		if (top != null) {
			// Index 0 is the top. The new top's parent is cleared so Item.remove treats it as the
			// head.
			Item<T> i = top;
			top = top.next;
			if (top != null) {
				top.parent = null;
			} else {
				bot = null;
			}
			size--;
			return i.obj;
		}
		return null;
	}

	public boolean push(T object) {
		if (object != null) {
			top = new Item<T>(object, null, top);
			// The old top gets a parent link, which removal from the middle needs to relink.
			if (size > 0) {
				top.next.parent = top;
			} else {
				bot = top;
			}
			size++;
			return true;
		}
		return false;
	}

	public T get(int index) {
		if (index >= 0 && index < size) {
			// Walks from the top, so cost grows with the index.
			Item<T> t = top;
			for (int i = 0; i < index; i++) {
				t = t.next;
			}
			return t.obj;
		}
		return null;
	}

	public int size() {
		return size;
	}

	public void clear() {
		top = null;
		bot = null;
		size = 0;
	}

	public boolean remove(Object object) {
		Item<T> t = top;
		while (t != null) {
			if (Objects.equals(t.obj, object)) {
				t.remove();
				return true;
			}
			t = t.next;
		}
		return false;
	}

	public boolean remove(int index) {
		if (index > size || index < 0) {
			return false;
		} else {
			Item<T> t = top;
			int i = 0;
			while (t != null && i < size) {
				if (i == index) {
					t.remove();
					return true;
				}
				t = t.next;
				i++;
			}
			return false;
		}
	}

	/**
	 * Recursive helper. count is the index of item, so start with top and 0.
	 */
	public boolean remove(int index, Item<T> item, int count) {
		if (index == count) {
			item.remove();
			return true;
		} else if (item.next != null) {
			return remove(index, item.next, count + 1);
		}
		return false;
	}

	/**
	 * Walks from top to bottom. remove() unlinks the item last returned by next().
	 */
	public class LinkedStackIterator<T> implements Iterator<T> {

		private Item<T> current, next;

		public LinkedStackIterator(Item<T> next) {
			this.next = next;
		}

		@Override
		public boolean hasNext() {
			if (next != null) {
				return true;
			}
			return false;
		}

		@Override
		public T next() {
			if (hasNext()) {
				current = next;
				next = current.next;
				return current.obj;
			}
			// Past the end, null is returned instead of throwing.
			return null;
		}

		@Override
		public void remove() {
			current.remove();
		}

	}

	public Iterator<T> iterator() {
		return new LinkedStackIterator<T>(top);
	}

	/**
	 * Appends at the bottom, the end opposite push. Unlike push, a null element is stored.
	 */
	@Override
	public boolean add(T e) {
		if (top == null) {
			top = new Item<T>(e, null);
			bot = top;
			size++;
			return true;
		}
		bot.next = new Item<T>(e, bot);
		bot = bot.next;
		size++;
		return true;
	}

	@Override
	public boolean add(int i, T e) {
		// An empty stack takes the element through push, whatever i is.
		if (top == null) {
			push(e);
			return true;
		}
		Item<T> t = top;
		for (int a = 0; a < i; a++) {
			if (t.next != null) {
				t = t.next;
			} else {
				if (a < i) {
					return add(e);
				} else {
					Item<T> item = new Item<T>(e, t.parent);
					item.next = t;
				}
				return true;
			}
		}
		Item<T> item = new Item<T>(e, t.parent, t);
		if (t.parent == null) {
			top = item;
		} else {
			t.parent.next = item;
		}
		t.parent = item;
		size++;
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		for (T t : c) {
			add(t);
		}
		return true;
	}

	@Override
	public boolean contains(Object o) {
		for (Object obj : this) {
			if (Objects.equals(obj, o)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		for (Object t : c) {
			if (!contains(t)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isEmpty() {
		return top == null;
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		for (Object o : c) {
			if (!remove(o)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		if (top == null) {
			return false;
		}
		return retainAll(c, top, false);
	}

	/**
	 * Walks from item to the bottom and becomes true once any item is removed. Item.remove keeps the
	 * removed item's next link, so the walk continues after a removal.
	 */
	private boolean retainAll(Collection<?> c, Item<T> item, boolean changed) {
		boolean foundObj = false;
		for (Object obj : c) {
			if (Objects.equals(item.obj, obj)) {
				foundObj = true;
				break;
			}
		}
		if (!foundObj) {
			item.remove();
			changed = true;
		}
		if (item.next != null) {
			return retainAll(c, item.next, changed);
		}
		return changed;
	}

	@Override
	public Object[] toArray() {
		Object[] array = new Object[size];
		int a = 0;
		for (T t : this) {
			array[a++] = t;
		}
		return array;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T[] toArray(T[] a) {
		// Top to bottom; a new array of a's component type when a is too small.
		if (a.length < size) {
			a = (T[]) Array.newInstance(a.getClass().getComponentType(), size);
		}
		int i = 0;
		for (Object o : this) {
			a[i++] = (T) o;
		}
		if (a.length > size) {
			a[size] = null;
		}
		return a;
	}

	/**
	 * Stops at the first null and returns false. Elements pushed before it stay on the stack.
	 */
	@Override
	public boolean pushAll(Collection<T> c) {
		for (T t : c) {
			if (!push(t)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public T getLast() {
		// bot is the bottom item, the one reached last from the top.
		if (bot == null)
			return null;
		return bot.obj;
	}

	/**
	 * A linked-list element to store an {@link Object}.
	 */
	private class Item<E> {

		/**
		 * The {@link Object} that this {@link Item} holds.
		 */
		public E obj;

		/**
		 * The next {@link Item} pointed to in the linked list.
		 */
		public Item<E> next;

		/**
		 * The previous {@link Item} in the list that points to this {@link Item}.
		 */
		public Item<E> parent;

		/**
		 * A default constructor for {@link Item}.
		 * 
		 * @param obj
		 *            the {@link Object} this {@link Item} stores
		 */
		public Item(E obj) {
			this(obj, null, null);
		}

		/**
		 * A constructor for {@link Item}.
		 * 
		 * @param obj
		 *            the {@link Object} this {@link Item} stores
		 * @param parent
		 *            the parent {@link Item} pointing to this one
		 */
		public Item(E obj, Item<E> parent) {
			this(obj, parent, null);
		}

		/**
		 * A constructor for {@link Item}.
		 * 
		 * @param obj
		 *            the {@link Object} this {@link Item} stores
		 * @param parent
		 *            the parent {@link Item} pointing to this one
		 * @param next
		 *            the next {@link Item} this {@link Item} points to
		 */
		public Item(E obj, Item<E> parent, Item<E> next) {
			this.obj = obj;
			this.parent = parent;
			this.next = next;
		}

		/**
		 * Removes this {@link Item} from the list it is in.
		 */
		@SuppressWarnings("unchecked")
		public void remove() {
			// An item without a parent is the top.
			if (parent == null) {
				top = (Item<T>) next;
				if (top != null) {
					top.parent = null;
				}
			} else {
				parent.next = next;
				if (next != null) {
					next.parent = parent;
				}
			}
			// Removing the bottom item makes its parent the new bottom.
			if (next == null) {
				bot = (Item<T>) parent;
			}
			size--;
		}

	}

}
