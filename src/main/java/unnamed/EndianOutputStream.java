/*
 * Writes ints and shorts as bytes in a byte order set at construction, which can be changed later
 * through the public byteOrder field. Unsigned variants range-check the value before narrowing it.
 * Array writes go straight to the wrapped stream instead of through FilterOutputStream's
 * byte-by-byte forwarding.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {

    public final OutputStream out;
    public ByteOrder byteOrder;

    public EndianOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.out = out;
        this.byteOrder = byteOrder;
    }

    public final void writeByte(int v) throws IOException {
        out.write(v);
    }

    /**
     * Little-endian puts the low byte first and big-endian puts it last. For example, 0x01020304
     * becomes 04 03 02 01 or 01 02 03 04. If byteOrder is neither constant, for example null,
     * nothing is written.
     */
    public final void writeInt(int val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write((val >>> 0) & 0xFF);
            this.out.write((val >>> 8) & 0xFF);
            this.out.write((val >>> 16) & 0xFF);
            this.out.write((val >>> 24) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((val >>> 24) & 0xFF);
            this.out.write((val >>> 16) & 0xFF);
            this.out.write((val >>> 8) & 0xFF);
            this.out.write((val >>> 0) & 0xFF);
        }
    }

    /**
     * Uses the same ordering for two bytes: (short) 0x1234 writes 34 12 little-endian and 12 34
     * big-endian.
     */
    public final void writeShort(short val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write((val >>> 0) & 0xFF);
            this.out.write((val >>> 8) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((val >>> 8) & 0xFF);
            this.out.write((val >>> 0) & 0xFF);
        }
    }

    /**
     * Only values above 4294967295 throw. The int cast keeps the low 32 bits, so 4294967295 is
     * written as FF FF FF FF.
     */
    public final void writeUnsignedInt(long val) throws IOException {
        if (val > 4294967295L) {
            throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned integer");
        }
        writeInt((int) val);
    }

    /**
     * Values up to 65535 pass, and the short cast keeps the low 16 bits, so 65535 is written as FF
     * FF.
     */
    public final void writeUnsignedShort(int val) throws IOException {
        if (val > 65535) {
            throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned integer");
        }
        writeShort((short) val);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        this.out.write(bytes);
    }

    @Override
    public final void write(byte[] bytes, int offset, int len) throws IOException {
        this.out.write(bytes, offset, len);
    }

}
