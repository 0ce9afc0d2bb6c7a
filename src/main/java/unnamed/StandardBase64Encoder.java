/*
 * Base64 codec over a 64-character alphabet. encodeTo packs each 3 bytes into 24 bits and writes
 * four 6-bit symbols, handing a 1- or 2-byte tail to encodeChunkTo. decodeTo reverses this after
 * trimming trailing padding and returns the byte count.
 */
package unnamed;

import java.io.IOException;

public final class StandardBase64Encoder extends BaseCodec {
    public StandardBase64Encoder(String name, String alphabetChars) {
        // Padding defaults to '='.
        this(new CodecAlphabet(name, alphabetChars.toCharArray()), '=');
    }

    public StandardBase64Encoder(CodecAlphabet baseAlphabet, Character padding) {
        super(baseAlphabet, padding);
        // Exactly 64 characters are required, one for each 6-bit value.
        ArgChecks.checkArgument(baseAlphabet.chars.length == 64);
    }

    @Override
    public final int decodeTo(byte[] target, CharSequence chars) throws DecodeException {
        CharSequence trimmed = this.trimTrailingPadding(chars);
        int length = trimmed.length();
        CodecAlphabet alphabet = this.alphabet;
        // The trimmed length modulo charsPerChunk must be marked valid in validPadding, or
        // decoding fails before any byte is written.
        if (!alphabet.validPadding[length % alphabet.charsPerChunk]) {
            throw new DecodeException("Invalid input length " + trimmed.length());
        }

        int charIndex = 0;
        int byteIndex = 0;
        while (charIndex < trimmed.length()) {
            // Each character adds 6 bits, starting at the top of a 24-bit chunk. Two characters
            // yield one byte, three yield two and four yield three, so a 3-character tail gives 2
            // bytes.
            int chunk = alphabet.decode(trimmed.charAt(charIndex)) << 18;
            chunk |= alphabet.decode(trimmed.charAt(charIndex + 1)) << 12;
            target[byteIndex++] = (byte)(chunk >>> 16);
            if (charIndex + 2 < trimmed.length()) {
                chunk |= alphabet.decode(trimmed.charAt(charIndex + 2)) << 6;
                target[byteIndex++] = (byte)(chunk >>> 8 & 255);
                if (charIndex + 3 < trimmed.length()) {
                    chunk |= alphabet.decode(trimmed.charAt(charIndex + 3));
                    target[byteIndex++] = (byte)(chunk & 255);
                    charIndex += 4;
                    continue;
                }
                charIndex += 3;
                continue;
            }
            charIndex += 2;
        }

        // The count of bytes written; target must have room for all of them.
        return byteIndex;
    }

    @Override
    public final void encodeTo(StringBuilder out, byte[] input, int byteCount) throws IOException {
        // byteCount must lie within the input array.
        ArgChecks.checkPositionIndexes(0, byteCount, input.length);

        int byteIndex;
        for (byteIndex = 0; byteCount - byteIndex >= 3; byteIndex += 3) {
            // For example, bytes 0x01 0x02 0x03 combine into 0x010203, which splits into the 6-bit
            // indices 0, 16, 8 and 3.
            int combinedBytes = (input[byteIndex + 0] & 255) << 16
                    | (input[byteIndex + 1] & 255) << 8
                    | (input[byteIndex + 2] & 255);
            CodecAlphabet base64Alphabet = this.alphabet;
            char[] alphabetChars = base64Alphabet.chars;
            char first = alphabetChars[combinedBytes >>> 18];
            Appendable appender = out;
            appender.append(first);
            char second = alphabetChars[combinedBytes >>> 12 & 63];
            appender.append(second);
            char third = alphabetChars[combinedBytes >>> 6 & 63];
            appender.append(third);
            char fourth = alphabetChars[combinedBytes & 63];
            appender.append(fourth);
        }

        // Leftover bytes are passed on; a 4-byte input leaves the byte at index 3 for
        // encodeChunkTo.
        if (byteIndex < byteCount) {
            this.encodeChunkTo(byteIndex, byteCount - byteIndex, out, input);
        }

    }
}
