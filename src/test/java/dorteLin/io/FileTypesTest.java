package dorteLin.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

public class FileTypesTest
{

	private static byte[] bytes(int... values)
	{
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++)
			b[i] = (byte) values[i];
		return b;
	}

	@Test
	public void namesRealHeaders()
	{
		assertEquals("png", FileTypes.getType(bytes(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0x00, 0x00)));
		assertEquals("jpg", FileTypes.getType(bytes(0xFF, 0xD8, 0xFF, 0xE0, 0x00, 0x10, 0x4A, 0x46, 0x49, 0x46, 0x00, 0x01)));
		assertEquals("gif", FileTypes.getType(bytes(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00)));
		assertEquals("wav", FileTypes.getType(bytes(0x52, 0x49, 0x46, 0x46, 0x24, 0x08, 0x00, 0x00, 0x57, 0x41, 0x56, 0x45)));
		assertEquals("pdf", FileTypes.getType(bytes(0x25, 0x50, 0x44, 0x46, 0x2D, 0x31, 0x2E, 0x34)));
	}

	@Test
	public void unknownAndEmptyHeadersGiveNull()
	{
		assertNull(FileTypes.getType("hello".getBytes()));
		assertNull(FileTypes.getType(new byte[0]));
	}

}
