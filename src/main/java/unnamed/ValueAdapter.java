/*
 * Abstract pair of read and write hooks that convert an object from a ValueReader and to a
 * ValueWriter.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class ValueAdapter{
    public abstract Object read(ValueReader reader) throws MalformedURLException, UnknownHostException, ReadException;

    public abstract void write(ValueWriter writer, Object value) throws IOException;
}
