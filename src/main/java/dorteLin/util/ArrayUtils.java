package dorteLin.util;

/**
 * Static helpers for arrays.
 */
public class ArrayUtils {

	/**
	 * @return whether value is one of the elements of array
	 */
	public static boolean contains(int[] array, int value) {
		for (int i : array) {
			if (i == value) {
				return true;
			}
		}
		return false;
	}

}
