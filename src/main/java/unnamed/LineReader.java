package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Reads a file stream line by line.
 */
public final class LineReader implements Closeable {
    /**
     * Also serves as the lock for all reads and close.
     */
    public final FileInputStream stream;
    public final Charset charset;
    /**
     * Set to null by close(); a null buffer means the reader is closed.
     */
    public byte[] buffer;
    public int pos;
    public int len;

    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) throw new NullPointerException();
        // Only one charset is accepted, since lines are split on raw '\n' bytes.
        if (!charset.equals(LineCharsets.SUPPORTED))
            throw new IllegalArgumentException("Unsupported encoding");
        this.stream = stream;
        this.charset = charset;
        buffer = new byte[8192];
    }

    /**
     * Closes the reader, releasing any underlying resources.  This method is
     * idempotent.
     */
    @Override
    public void close() throws IOException {
        // Runs under the stream lock so close cannot race a readLine.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line of text from the stream decoded from bytes into
     * characters using the specified character encoding.  The line
     * terminator is '\n' or the two-character sequence "\r\n".
     * This method does not include the line terminator in the returned String.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) throw new IOException("LineReader is closed");
            // Refill the buffer once it has been fully consumed.
            if (pos >= len) {
                int read = stream.read(buffer, 0, buffer.length);
                // End of stream with no pending bytes throws EOFException rather than returning
                // null.
                if (read == -1)
                    throw new EOFException();
                pos = 0;
                len = read;
            }
            int end;
            for (int i = pos; i != len; ++i) {
                if (buffer[i] == '\n') {
                    // A '\r' right before '\n' is dropped; with pos at the '\n' itself there is
                    // nothing before it to check.
                    end = i != pos && buffer[i - 1] == '\r' ? i - 1 : i;
                    String res = new String(buffer, pos, end - pos,
                            charset.name());
                    // The next read starts just past the '\n'.
                    pos = i + 1;
                    return res;
                }
            }
            // The line spans refills, so the unread tail is collected in a growable stream sized
            // with 80 bytes of slack.
            LineBufferStream out = new LineBufferStream(this, len - pos + 80);
            while (true) {
                out.write(buffer, pos,
                        len - pos);
                // Mark the buffer as empty before refilling it.
                len = -1;
                len = stream.read(buffer, 0, buffer.length);
                if (len == -1) {
                    // Bytes of an unterminated last line are discarded when the stream ends.
                    throw new EOFException();
                }
                pos = 0;
                int p = pos;
                for (int i = p; i != len; ++i) {
                    if (buffer[i] == '\n') {
                        // Only the part before '\n' is added; trailing '\r' is stripped by the
                        // buffer stream's toString.
                        if (i != p)
                            out.write(buffer, p, i - p);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
