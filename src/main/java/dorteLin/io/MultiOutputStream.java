/*
 * Forwards every byte written, every flush and every close to a fixed list of OutputStreams, in
 * the order they were given.
 */
package dorteLin.io;

import java.io.IOException;
import java.io.OutputStream;

public class MultiOutputStream extends OutputStream
{
	private final OutputStream[] streams;

	public MultiOutputStream(OutputStream... streams)
	{
		// Copies the varargs array, so later changes to the caller's array do not change the
		// targets.
		this.streams = new OutputStream[streams.length];
		for (int i = 0; i < streams.length; i++)
			this.streams[i] = streams[i];
	}

	@Override
	public void write(int b) throws IOException
	{
		for (OutputStream s : streams)
			s.write(b);
	}

	@Override
	public void write(byte[] b) throws IOException
	{
		for (OutputStream s : streams)
			s.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
		for (OutputStream s : streams)
			s.write(b, off, len);
	}

	@Override
	public void flush() throws IOException
	{
		for (OutputStream s : streams)
			s.flush();
	}

	@Override
	public void close() throws IOException
	{
		// An IOException from one stream ends the loop, so the streams after it are skipped. The
		// same holds for writes and flushes.
		for (OutputStream s : streams)
			s.close();
	}
}
