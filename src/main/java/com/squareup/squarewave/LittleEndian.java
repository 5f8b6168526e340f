/*
 * Converts between little-endian byte sequences and Java short and int values, reading from arrays
 * or streams and writing to streams.
 */
package com.squareup.squarewave;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LittleEndian {
  public static int readInt(byte[] buf, int start) {
    // Masking each byte with 0xff stops sign extension, so bytes 0x01, 0x00, 0x00, 0x80 become
    // 0x80000001.
    return (buf[start] & 0xff)
        | ((buf[start + 1] & 0xff) << 8)
        | ((buf[start + 2] & 0xff) << 16)
        | ((buf[start + 3] & 0xff) << 24);
  }

  public static short readShort(InputStream in) throws IOException {
    return (short) (in.read() | (in.read() << 8));
  }

  public static int readInt(InputStream in) throws IOException {
    return (in.read()
        | (in.read() << 8)
        | (in.read() << 16)
        | (in.read() << 24));
  }

  public static void writeShort(OutputStream out, short s) throws IOException {
    out.write(s & 0xff);
    out.write((s >>> 8) & 0xff);
  }

  public static void bytesToShorts(byte[] bytes, int numBytes, short[] out) {
    bytesToShorts(bytes, numBytes, out, 0);
  }

  public static void bytesToShorts(byte[] bytes, int numBytes, short[] out, int outOffset) {
    // numBytes is expected to be even, otherwise bytes[i + 1] reads one past the requested range;
    // Wav passes numBytes & ~1. Bytes 0x34, 0x12 give 0x1234.
    for (int i = 0; i < numBytes; i += 2) {
      out[outOffset++] = (short) ((bytes[i] & 0xff) | ((bytes[i + 1] & 0xff) << 8));
    }
  }
}
