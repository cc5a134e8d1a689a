/*
 * Combines okio's Sink with a WritableByteChannel into one write interface backed by an exposed
 * Buffer. Every write method returns the sink itself so calls can be chained. flush is redeclared
 * without a checked exception, so callers holding a ByteSink need not catch one.
 */
package app.core;

import okio.Buffer;
import okio.Sink;
import okio.Source;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {

    Buffer buffer();

    ByteSink write(byte[] source);

    ByteSink write(byte[] source, int offset, int byteCount);

    ByteSink writeSource(Source source);

    ByteSink writeUtf8(String string);

    ByteSink writeUtf8Range(String string, int beginIndex, int endIndex);

    ByteSink writeByte(int b);

    ByteSink writeShort(int s);

    ByteSink writeInt(int i);

    ByteSink writeDecimalLong(long v);

    ByteSink writeHexLong(long v);

    ByteSink writeCodePoint(int codePoint);

    ByteSink emitCompleteSegments();

    OutputStream outputStream();

    @Override
    void flush();
}
