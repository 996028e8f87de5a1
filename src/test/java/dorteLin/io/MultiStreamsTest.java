/*
 * Checks that MultiPrintStream and MultiOutputStream copy every write to each of their targets, by
 * writing into two byte buffers and comparing both with the expected output.
 */
package dorteLin.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class MultiStreamsTest
{

	@Test
	public void printStreamReachesEveryTarget()
	{
		ByteArrayOutputStream a = new ByteArrayOutputStream(), b = new ByteArrayOutputStream();
		MultiPrintStream out = new MultiPrintStream(new PrintStream(a), new PrintStream(b));
		out.print(1);
		out.println("x");
		out.println();
		out.printf("%d-%s", 2, "y");
		out.append('z').append("w");
		// The buffers are read only after flush has been forwarded to both streams.
		out.flush();
		// println ends lines with the platform separator, so the expected text is built with it.
		String n = System.lineSeparator();
		assertEquals("1x" + n + n + "2-yzw", a.toString());
		assertEquals(a.toString(), b.toString());
	}

	@Test
	public void outputStreamReachesEveryTarget() throws IOException
	{
		ByteArrayOutputStream a = new ByteArrayOutputStream(), b = new ByteArrayOutputStream();
		MultiOutputStream out = new MultiOutputStream(a, b);
		out.write(1);
		out.write(new byte[] { 2, 3 });
		// Offset 1 and length 2 write only 5 and 6.
		out.write(new byte[] { 4, 5, 6 }, 1, 2);
		assertArrayEquals(new byte[] { 1, 2, 3, 5, 6 }, a.toByteArray());
		assertArrayEquals(a.toByteArray(), b.toByteArray());
	}

}
