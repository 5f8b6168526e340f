package com.squareup;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Card number kept in a char array so that it can be wiped after use.
 */
public class Pan implements CharSequence {
    private final char[] pan;

    /**
     * toCharArray hands the constructor a fresh array, so the wipe in the constructor clears only
     * that copy and never the String itself.
     */
    public static Pan fromUnmaskedDigits(String digits) {
        return new Pan(digits.toCharArray());
    }

    /**
     * Copies every non-space character of {@code pan} and wipes the copied characters in the source array.
     */
    public Pan(char[] pan) {
        int numberDigits = 0;
        for (char digit : pan) {
            if (digit != ' ') {
                numberDigits++;
            }
        }
        // Spaces are dropped when sizing the array, so "4111 1111" becomes an 8-char number.
        this.pan = new char[numberDigits];

        for (int inIndex = 0, outIndex = 0; inIndex < pan.length; inIndex++) {
            if (pan[inIndex] != ' ') {
                this.pan[outIndex] = pan[inIndex];
                // Only copied characters are zeroed; spaces in the caller's array are left as they
                // were.
                pan[inIndex] = '\0';
                outIndex++;
            }
        }
    }

    /**
     * Returns the last panLength chars. With length 16 and panLength 4 this starts at offset 12. A
     * panLength above length() or below zero throws IndexOutOfBoundsException.
     */
    public String unsafeUnmasked(int panLength) {
        return new String(getArray(), length() - panLength, panLength);
    }

    public byte[] createByteArray() {
        CharBuffer charBuffer = CharBuffer.wrap(pan);
        ByteBuffer byteBuffer = Charset.forName("UTF-8").encode(charBuffer);
        // The encoder's backing array can be longer than its content, so only position..limit is
        // copied.
        byte[] result = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
        Arrays.fill(byteBuffer.array(), (byte) 0);  // sanitize data
        return result;
    }

    /**
     * Hands out the internal array itself, so clear() also blanks what any caller holds.
     */
    public char[] getArray() {
        return pan;
    }

    public void clear() {
        Arrays.fill(pan, '\0');
    }

    /**
     * Returns the length of this character sequence.  The length is the number
     * of 16-bit <code>char</code>s in the sequence.
     *
     * @return the number of <code>char</code>s in this sequence
     */
    @Override
    public int length() {
        return pan.length;
    }

    /**
     * Returns the <code>char</code> value at the specified index.  An index ranges from zero
     * to <tt>length() - 1</tt>.
     *
     * @param index the index of the <code>char</code> value to be returned
     * @return the specified <code>char</code> value
     * @throws IndexOutOfBoundsException if the <tt>index</tt> argument is negative or not less than
     *                                   <tt>length()</tt>
     */
    @Override
    public char charAt(int index) {
        return pan[index];
    }

    /**
     * Wraps the chars from start (inclusive) to end (exclusive).
     */
    @Override
    public CharSequence subSequence(int start, int end) {
        return CharBuffer.wrap(pan, start, end - start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Pan pan = (Pan) o;

        return Arrays.equals(pan.getArray(), getArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getArray());
    }
}
