/*
 * Converts bytes to standard base64 text with '=' padding, from either an array or the remaining
 * bytes of a ByteBuffer. Each encode method packs every group of up to three bytes into a 24-bit
 * int and hands it to appendTriple, which writes four alphabet characters. setPadding then
 * overwrites the trailing characters that came only from missing bytes.
 */
package com.squareup.squarewave.util;

import java.nio.ByteBuffer;

/**
 * Encodes byte arrays in base64.
 */
public final class Base64 {
    private static final String BASE64_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    private Base64() {
    }


    public static char[] encode(byte[] input) {
        // Rounds up to whole three-byte groups, each yielding four characters, so an empty input
        // gives an empty array.
        int encodedLength = input.length / 3;
        if (input.length % 3 != 0) {
            encodedLength++;
        }

        char[] output = new char[encodedLength * 4];

        int inputIndex = 0;
        int outputIndex = 0;
        int triple;
        while (inputIndex < input.length) {
            // Masking with 0xFF stops negative bytes from sign-extending; a missing byte leaves
            // its eight bits zero.
            triple = (input[inputIndex] & 0xFF) << 16;
            if (inputIndex + 1 < input.length) {
                triple |= (input[inputIndex + 1] & 0xFF) << 8;
            }
            if (inputIndex + 2 < input.length) {
                triple |= (input[inputIndex + 2] & 0xFF);
            }
            appendTriple(output, outputIndex, triple);

            inputIndex += 3;
            outputIndex += 4;
        }

        // The number of absent bytes in the last group equals the number of '=' characters: 5
        // bytes fill 2 groups with 6 slots, so one '=' ends the 8 characters.
        setPadding(output, encodedLength * 3 - input.length, '=');
        return output;
    }

    public static char[] encode(ByteBuffer input) {
        final int inputLength = input.remaining();

        int encodedLength = inputLength / 3;
        if (inputLength % 3 != 0) {
            encodedLength++;
        }

        char[] output = new char[encodedLength * 4];

        int inputIndex = 0;
        int outputIndex = 0;
        int triple;
        while (inputIndex < inputLength) {
            // Absolute gets read relative to the current position without moving it, so the
            // caller's buffer position is left unchanged.
            triple = (input.get(input.position() + inputIndex) & 0xFF) << 16;
            if (inputIndex + 1 < inputLength) {
                triple |= (input.get(input.position() + inputIndex + 1) & 0xFF) << 8;
            }
            if (inputIndex + 2 < inputLength) {
                triple |= (input.get(input.position() + inputIndex + 2) & 0xFF);
            }
            appendTriple(output, outputIndex, triple);

            inputIndex += 3;
            outputIndex += 4;
        }

        setPadding(output, encodedLength * 3 - inputLength, '=');
        return output;
    }

    private static void setPadding(char[] output, int encodedRemainder, char padding) {
        for (int i = output.length - encodedRemainder; i < output.length; i++) {
            output[i] = padding;
        }
    }

    private static void appendTriple(char[] output, int outputIndex, int triple) {
        // Each shift selects one 6-bit slice, most significant first, as an index into
        // BASE64_CHARS.
        output[outputIndex] = lookup((triple >> 18) & 0x3F);
        output[outputIndex + 1] = lookup((triple >> 12) & 0x3F);
        output[outputIndex + 2] = lookup((triple >> 6) & 0x3F);
        output[outputIndex + 3] = lookup((triple) & 0x3F);
    }

    private static char lookup(int n) {
        return BASE64_CHARS.charAt(n);
    }
}
