/*
 * Adapts a Writer to Android's debug log under the tag FragmentManager. Characters accumulate in a
 * buffer, and each newline or a flush or close call logs the buffered text as one line and clears
 * the buffer.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final String tag;
    public final StringBuilder buffer;

    public LogWriter() {
        String tag = "FragmentManager";
        this.tag = tag;
        this.buffer = new StringBuilder(128);
    }

    public final void flushBuffer() {
        // An empty buffer logs nothing, so consecutive newlines produce no blank log entries.
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        int i = 0;
        while (i < len) {
            char c = cbuf[off + i];
            // The newline itself is never appended; it only ends the current log line.
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
            i++;
        }
    }
}
