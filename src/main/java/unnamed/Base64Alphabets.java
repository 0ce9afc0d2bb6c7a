/*
 * Keeps the bytes of the standard Base64 alphabet, taken once at class load from a byte holder
 * built over the 64-character string.
 */
package unnamed;

/** Holds the standard Base64 alphabet. */
public abstract class Base64Alphabets {
  public static final byte[] standardAlphabet;

  static {
    PeekSource encoded = PeekSource.DEFAULT;
    standardAlphabet =
        BundleFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
    BundleFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }

}
