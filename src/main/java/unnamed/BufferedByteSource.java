/*
 * Interface for a buffered byte source that is also a ReadableByteChannel. It offers typed reads,
 * UTF-8 line and string reads, selection and index searches, skipping, peeking and access to its
 * buffer.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {

    /**
     * Unlike request, which returns a boolean, require returns nothing, so it can report a
     * shortfall only through its declared EOFException.
     */
    public void require(long j) throws EOFException;

    public boolean request(long j);

    public String readUtf8Line() throws EOFException;

    public byte[] readByteArray() throws EOFException;

    public byte readByte();

    public short readShort();

    public int readInt();

    public long readDecimalLong() throws EOFException;

    public String readUtf8(long j) throws EOFException;

    public String readString(Charset charset);

    public int select(ByteSearchKey byteSearchKey);

    public long indexOf(ByteStringRef byteStringRef);

    void skip(long byteCount);

    public PeekSource peek(long j);

    public BufferAccess buffer();
}
