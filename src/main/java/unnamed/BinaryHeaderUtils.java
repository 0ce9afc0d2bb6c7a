/*
 * Provides a shared logger, the bytes of the suffix that marks binary header names, and a
 * byte-by-byte suffix test.
 */
package unnamed;

import java.util.logging.Logger;

/** Helpers for binary header names. */
public abstract class BinaryHeaderUtils {
  public static final Logger logger = Logger.getLogger(BinaryHeaderUtils.class.getName());

  public static final byte[] binarySuffixBytes = "-bin".getBytes(HeaderCharsets.ENCODING);

  /** Returns whether {@code bytes} ends with {@code suffix}. */
  public static boolean endsWith(byte[] bytes, byte[] suffix) {
    // A negative offset means the suffix is longer than the input and cannot match; with 5 bytes
    // and the 4-byte "-bin", the offset is 1 and bytes 1..4 are compared with suffix 0..3.
    int serializedOffset = bytes.length - suffix.length;
    if (serializedOffset < 0) {
      return false;
    }
    for (int i = serializedOffset; i < bytes.length; i++) {
      if (bytes[i] != suffix[i - serializedOffset]) {
        return false;
      }
    }
    return true;
  }
}
