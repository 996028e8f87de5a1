package dorteLin.io;

import java.io.PrintStream;
import java.util.Locale;

/**
 * Sends each call to every target in order. Methods not overridden here, such as println() with no
 * argument, go through the superclass and its MultiOutputStream over the same streams.
 */
public class MultiPrintStream extends PrintStream
{

	// Variables

	private final PrintStream[] streams;

	// Constructor

	public MultiPrintStream(PrintStream... streams)
	{
		// Java requires the super call first, so the stream array is copied only after it.
		super(new MultiOutputStream(streams));
		this.streams = new PrintStream[streams.length];
		for (int i = 0; i < streams.length; i++)
			this.streams[i] = streams[i];
	}

	// Methods

	@Override
	public PrintStream append(char arg0)
	{
		for (PrintStream s : streams)
			s.append(arg0);
		// Returns this rather than a target's result, so chained calls keep reaching every stream.
		return this;
	}

	@Override
	public PrintStream append(CharSequence arg0)
	{
		for (PrintStream s : streams)
			s.append(arg0);
		return this;
	}

	@Override
	public PrintStream append(CharSequence arg0, int arg1, int arg2)
	{
		for (PrintStream s : streams)
			s.append(arg0, arg1, arg2);
		return this;
	}

	@Override
	public boolean checkError()
	{
		// PrintStream methods do not throw IOException but set an error flag per target. This
		// returns true as soon as any one target has its flag set.
		for (PrintStream s : streams)
			if (s.checkError())
				return true;
		return false;
	}

	@Override
	public void close()
	{
		for (PrintStream s : streams)
			s.close();
	}

	@Override
	public void flush()
	{
		for (PrintStream s : streams)
			s.flush();
	}

	@Override
	public PrintStream format(Locale arg0, String arg1, Object... arg2)
	{
		for (PrintStream s : streams)
			s.format(arg0, arg1, arg2);
		return this;
	}

	@Override
	public PrintStream format(String arg0, Object... arg1)
	{
		for (PrintStream s : streams)
			s.format(arg0, arg1);
		return this;
	}

	@Override
	public void print(boolean arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);
	}

	@Override
	public void print(char arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);
	}

	@Override
	public void print(char[] arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);
	}

	@Override
	public void print(double arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);
	}

	@Override
	public void print(float arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);
	}

	@Override
	public void print(int arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);
	}

	@Override
	public void print(long arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);
	}

	@Override
	public void print(Object arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);
	}

	@Override
	public void print(String arg0)
	{
		for (PrintStream s : streams)
			s.print(arg0);

	}

	@Override
	public PrintStream printf(Locale arg0, String arg1, Object... arg2)
	{
		for (PrintStream s : streams)
			s.printf(arg0, arg1, arg2);
		return this;
	}

	@Override
	public PrintStream printf(String arg0, Object... arg1)
	{
		for (PrintStream s : streams)
			s.printf(arg0, arg1);
		return this;
	}

	@Override
	public void println(boolean arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void println(char arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void println(char[] arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void println(double arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void println(float arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void println(int arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void println(long arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void println(Object arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void println(String arg0)
	{
		for (PrintStream s : streams)
			s.println(arg0);
	}

	@Override
	public void write(byte[] arg0, int arg1, int arg2)
	{
		// Forwarded to each target directly, so every stream handles its own errors and flushing.
		for (PrintStream s : streams)
			s.write(arg0, arg1, arg2);
	}

	@Override
	public void write(int arg0)
	{
		for (PrintStream s : streams)
			s.write(arg0);
	}

}
