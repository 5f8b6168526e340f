package com.starmicronics.starmgsio;

class ByteUtils {

    /** Whether {@code data} holds {@code pattern} starting at {@code index}. */
    static boolean matchesAt(byte[] data, int index, byte[] pattern) {
        if (data == null || pattern == null || index < 0 || data.length - index < pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (data[index + i] != pattern[i]) return false;
        }
        return true;
    }

    /** A copy of {@code data} with {@code value} added at its end. */
    static byte[] appendByte(byte[] data, byte value) {
        byte[] result = new byte[data.length + 1];
        System.arraycopy(data, 0, result, 0, data.length);
        result[data.length] = value;
        return result;
    }
}
