/*
 * Identifies a file format from the first bytes of its content. When the class is initialized, a
 * static block fills one shared SignatureMap with byte patterns, each tied to a short name.
 * getType turns the given bytes into unsigned values and asks that map for a name, so the map is
 * always filled before any lookup can run. Several patterns may map to the same name, so one
 * format can have more than one accepted header.
 */
package dorteLin.io;

import dorteLin.dataStructures.map.SignatureHashMap;
import dorteLin.dataStructures.map.SignatureMap;

public class FileTypes
{

	// Variables

	private static SignatureMap<Integer, String> signatures;

	// Methods

	public static String getType(byte[] header)
	{
		// Java bytes are signed, so each one is masked with 0xFF to give a value from 0 to 255.
		// For example, a byte read as -1 becomes 255 and can then equal the 0xFF entries below. A
		// null header fails here with a NullPointerException.
		Integer[] integers = new Integer[header.length];
		for (int i = 0; i < integers.length; i++)
			integers[i] = header[i] & 0xFF;
		// The whole converted array is the lookup key. How many header bytes must be passed, and
		// what comes back when nothing matches, depend on the map's get.
		return signatures.get(integers);
	}

	/**
	 * Assigns a fresh map each time it runs, so a repeated call never adds entries twice to the
	 * same map.
	 */
	private static void loadSignatureMap()
	{

		signatures = new SignatureHashMap<>();

		// Image formats

		signatures.put(new Integer[] { 0xFF, 0xD8, 0xFF, 0xDB }, "jpg");
		// The three-argument put also takes a list of positions in the pattern. The zeros at
		// positions 4 and 5 are the bytes those positions name.
		signatures.put(new Integer[] { 0xFF, 0xD8, 0xFF, 0xE0, 0x00, 0x00, 0x4A, 0x46, 0x49, 0x46, 0x00, 0x01 },
			new int[] { 4, 5 }, "jpg");
		signatures.put(new Integer[] { 0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x00, 0x45, 0x78, 0x69, 0x66, 0x00, 0x00 },
			new int[] { 4, 5 }, "jpg");

		signatures.put(new Integer[] { 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A }, "png");

		signatures.put(new Integer[] { 0x42, 0x4D }, "bmp");

		signatures.put(new Integer[] { 0x47, 0x49, 0x46, 0x38, 0x37, 0x61 }, "gif");
		signatures.put(new Integer[] { 0x47, 0x49, 0x46, 0x38, 0x39, 0x61 }, "gif");

		signatures.put(new Integer[] { 0x00, 0x00, 0x01, 0x00 }, "ico");

		signatures.put(new Integer[] { 0x42, 0x50, 0x47, 0xFB }, "bpg");

		// Like wav and avi, this entry passes positions 4 to 7, where a RIFF file holds its size.
		signatures.put(new Integer[] { 0x52, 0x49, 0x46, 0x46, 0x00, 0x00, 0x00, 0x00, 0x57, 0x45, 0x42, 0x50 },
			new int[] { 4, 5, 6, 7 }, "webp");

		// Video formats

		signatures.put(new Integer[] { 0x1A, 0x45, 0xDF, 0xA3 }, "mkv");

		// Document formats

		signatures.put(new Integer[] { 0x25, 0x50, 0x44, 0x46 }, "pdf");

		signatures.put(new Integer[] { 0x38, 0x42, 0x50, 0x53 }, "psd");

		// Audio formats

		signatures.put(new Integer[] { 0xFF, 0xFB }, "mp3");
		// Patterns of different lengths sit side by side, such as this three-value one and the
		// two-value one above, both mapped to the same name.
		signatures.put(new Integer[] { 0x49, 0x44, 0x33 }, "mp3");
		signatures.put(new Integer[] { 0x4F, 0x67, 0x67, 0x53 }, "ogg");

		signatures.put(
			new Integer[] { 0x52, 0x49, 0x46, 0x46, 0x00, 0x00, 0x00, 0x00, 0x57, 0x41, 0x56, 0x45 },
			new int[] { 4, 5, 6, 7 }, "wav");

		signatures.put(new Integer[] { 0x66, 0x4C, 0x61, 0x43 }, "flac");

		signatures.put(new Integer[] { 0x4D, 0x54, 0x68, 0x64 }, "mid");

		signatures.put(
			new Integer[] { 0x52, 0x49, 0x46, 0x46, 0x00, 0x00, 0x00, 0x00, 0x41, 0x56, 0x49, 0x20 },
			new int[] { 4, 5, 6, 7 }, "avi");

		// Archive and binary formats

		signatures.put(new Integer[] { 0x43, 0x44, 0x30, 0x30, 0x31 }, "iso");

		signatures.put(new Integer[] { 0xCA, 0xFE, 0xBA, 0xBE }, "class");

		signatures.put(new Integer[] { 0x50, 0x4B, 0x03, 0x04 }, "zip");
		signatures.put(new Integer[] { 0x50, 0x4B, 0x05, 0x06 }, "zip");
		signatures.put(new Integer[] { 0x50, 0x4B, 0x07, 0x08 }, "zip");

		signatures.put(new Integer[] { 0x37, 0x7A, 0xBC, 0xAF, 0x27, 0x1C }, "7z");

		signatures.put(new Integer[] { 0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00 }, "rar");
		signatures.put(new Integer[] { 0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x01, 0x00 }, "rar");

		signatures.put(new Integer[] { 0x1F, 0x8B }, "gz");

		signatures.put(new Integer[] { 0x75, 0x73, 0x74, 0x61, 0x72, 0x00, 0x30, 0x30 }, "tar");
		signatures.put(new Integer[] { 0x75, 0x73, 0x74, 0x61, 0x72, 0x20, 0x20, 0x00 }, "tar");

		signatures.put(new Integer[] { 0x1F, 0x9D }, "tar.z");
		signatures.put(new Integer[] { 0x1F, 0xA0 }, "tar.z");

		signatures.put(new Integer[] { 0x49, 0x49, 0x2A, 0x00, }, "tif");
		signatures.put(new Integer[] { 0x4D, 0x4D, 0x00, 0x2A, }, "tif");

		signatures.put(new Integer[] { 0x42, 0x5A, 0x68 }, "bz2");

		signatures.put(new Integer[] { 0x66, 0x74, 0x79, 0x70, 0x33, 0x67 }, "3gp");

		// Others

		signatures.put(new Integer[] { 0x3C, 0x3F, 0x78, 0x6D, 0x6C, 0x20 }, "xml");

	}

	// Initialization block

	static
	{
		// Runs once at class initialization, so signatures is set before any code outside this
		// class can reach getType.
		loadSignatureMap();
	}

}
