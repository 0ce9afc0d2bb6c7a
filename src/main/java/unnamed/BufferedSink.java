/*
 * Declares a byte sink that is also a NIO WritableByteChannel. Its write methods return the sink
 * so calls can be chained.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    @Override
    void flush() throws IOException;

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink n(sy byteString);

    BufferedSink m(long v);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int s);

    BufferedSink writeUtf8(String string);
}
