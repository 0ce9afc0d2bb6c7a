/*
 * Declares a single write of a data buffer and size that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface FrameWriter {
  void write(DataBuffer data, int size) throws IOException;
}
