/*
 * Sends printed output to several PrintStreams at once, calling them in the order given. The
 * superclass is built on a MultiOutputStream over the same streams, so any PrintStream method not
 * overridden here still reaches all of them as bytes. The overridden print, println, format,
 * printf, append and write methods instead call each stream's own method, so each stream does its
 * own text conversion and line ending.
 */
package dorteLin.io;

import java.io.PrintStream;
import java.util.Locale;

public class MultiPrintStream extends PrintStream
{

	// Variables

	private final PrintStream[] streams;

	// Constructor

	public MultiPrintStream(PrintStream... streams)
	{
		// The call to super must come first, so the MultiOutputStream receives the varargs array
		// before this class keeps its own copy below.
		super(new MultiOutputStream(streams));
		this.streams = new PrintStream[streams.length];
		for (int i = 0; i < streams.length; i++)
			this.streams[i] = streams[i];
	}

	// Methods

	@Override
	public PrintStream append(char c)
	{
		for (PrintStream s : streams)
			s.append(c);
		// Returns this rather than a member stream, so chained appends keep reaching every stream.
		return this;
	}

	@Override
	public PrintStream append(CharSequence csq)
	{
		for (PrintStream s : streams)
			s.append(csq);
		return this;
	}

	@Override
	public PrintStream append(CharSequence csq, int start, int end)
	{
		for (PrintStream s : streams)
			s.append(csq, start, end);
		return this;
	}

	@Override
	public boolean checkError()
	{
		// Returns true as soon as one stream reports an error, without checking the rest. The
		// superclass's own error flag is never read.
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
	public PrintStream format(Locale locale, String format, Object... args)
	{
		// The same args array goes to every stream, and each one formats the arguments separately
		// with the given locale.
		for (PrintStream s : streams)
			s.format(locale, format, args);
		return this;
	}

	@Override
	public PrintStream format(String format, Object... args)
	{
		for (PrintStream s : streams)
			s.format(format, args);
		return this;
	}

	@Override
	public void print(boolean value)
	{
		for (PrintStream s : streams)
			s.print(value);
	}

	@Override
	public void print(char value)
	{
		for (PrintStream s : streams)
			s.print(value);
	}

	@Override
	public void print(char[] value)
	{
		for (PrintStream s : streams)
			s.print(value);
	}

	@Override
	public void print(double value)
	{
		for (PrintStream s : streams)
			s.print(value);
	}

	@Override
	public void print(float value)
	{
		for (PrintStream s : streams)
			s.print(value);
	}

	@Override
	public void print(int value)
	{
		for (PrintStream s : streams)
			s.print(value);
	}

	@Override
	public void print(long value)
	{
		for (PrintStream s : streams)
			s.print(value);
	}

	@Override
	public void print(Object value)
	{
		for (PrintStream s : streams)
			s.print(value);
	}

	@Override
	public void print(String value)
	{
		for (PrintStream s : streams)
			s.print(value);

	}

	@Override
	public PrintStream printf(Locale locale, String format, Object... args)
	{
		for (PrintStream s : streams)
			s.printf(locale, format, args);
		return this;
	}

	@Override
	public PrintStream printf(String format, Object... args)
	{
		for (PrintStream s : streams)
			s.printf(format, args);
		return this;
	}

	@Override
	public void println(boolean value)
	{
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void println(char value)
	{
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void println(char[] value)
	{
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void println(double value)
	{
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void println(float value)
	{
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void println(int value)
	{
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void println(long value)
	{
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void println(Object value)
	{
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void println(String value)
	{
		// Each stream's println adds its own line separator, so the streams do not share one
		// separator written through the superclass.
		for (PrintStream s : streams)
			s.println(value);
	}

	@Override
	public void write(byte[] buf, int off, int len)
	{
		// Unlike MultiOutputStream, no IOException can escape here, because PrintStream.write
		// records failures in each stream's error flag, which checkError then reads.
		for (PrintStream s : streams)
			s.write(buf, off, len);
	}

	@Override
	public void write(int b)
	{
		for (PrintStream s : streams)
			s.write(b);
	}

}
