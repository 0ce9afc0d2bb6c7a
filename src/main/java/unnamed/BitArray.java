/*
 * Growable sequence of bits packed into ints, lowest bit first within each word; appends grow the
 * array on demand, and getBit, equals and toString read it back.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int bitCount;
    public int[] words;

    public BitArray() {
        this.bitCount = 0;
        this.words = new int[1];
    }

    /**
     * Sets bit number bitCount and then counts it; a false bit needs no write because unused word
     * space starts at zero.
     */
    public final void appendBit(boolean bit) {
        ensureCapacity(this.bitCount + 1);
        if (bit) {
            int[] words = this.words;
            int index = this.bitCount;
            int wordIndex = index / 32;
            words[wordIndex] = words[wordIndex] | (1 << (index & 31));
        }
        this.bitCount++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        // Reserving room for all numBits at once means the appendBit calls below never reallocate.
        ensureCapacity(this.bitCount + numBits);
        // Emits from the highest requested bit down, so value 5 with numBits 3 appends 1, 0, 1.
        for (int i = numBits; i > 0; i--) {
            appendBit(((value >> (i + -1)) & 1) == 1);
        }
    }

    public final void ensureCapacity(int size) {
        int[] current = this.words;
        // Capacity in bits is the word count times 32; for size 33 with one word, 32 < 33, so the
        // array grows to (33+31)/32 = 2 words.
        if (size > current.length << 5) {
            int[] newArray = new int[((size + 31) / 32)];
            System.arraycopy(current, 0, newArray, 0, current.length);
            this.words = newArray;
        }
    }

    public final Object clone() {
        int[] copy = this.words.clone();
        int count = this.bitCount;
        // The field-less constructor avoids allocating a one-word array that would be replaced at
        // once.
        BitArray bitArray = new BitArray(0);
        bitArray.words = copy;
        bitArray.bitCount = count;
        return bitArray;
    }

    public final boolean getBit(int i) {
        // Bit 37 is in word 1 at position 5.
        return (this.words[i / 32] & (1 << (i & 31))) != 0;
    }

    public final int getSizeInBytes() {
        // Rounds up, so 9 bits need 2 bytes.
        return (this.bitCount + 7) / 8;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.bitCount == bitArray.bitCount && Arrays.equals(this.words, bitArray.words);
    }

    public final int hashCode() {
        return (this.bitCount * 31) + Arrays.hashCode(this.words);
    }

    public final String toString() {
        // Sized for one space per group of 8 plus one char per bit.
        StringBuilder result = new StringBuilder((this.bitCount / 8) + this.bitCount + 1);
        for (int i = 0; i < this.bitCount; i++) {
            if ((i & 7) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    // Leaves the fields unset; the caller fills them in.
    public BitArray(int i) {
    }
}
