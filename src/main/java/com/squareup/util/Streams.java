package com.squareup.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/** Stream copying and closing. */
public final class Streams {
  private static final int BUFFER_SIZE = 8192;

  private Streams() {
  }

  /** Closes {@code closeable}, ignoring null and any failure to close. */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) return;
    try {
      closeable.close();
    } catch (IOException ignored) {
    }
  }

  /** Copies all of {@code in} to {@code out}; returns the count of bytes copied. Closes neither. */
  public static long copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[BUFFER_SIZE];
    long total = 0;
    for (int read; (read = in.read(buffer)) != -1; ) {
      out.write(buffer, 0, read);
      total += read;
    }
    return total;
  }

  /** Copies the gzip-compressed {@code in} to {@code out}, uncompressed. Closes neither. */
  public static long gunzip(InputStream in, OutputStream out) throws IOException {
    return copy(new GZIPInputStream(in), out);
  }

  /** All the bytes of {@code file}. */
  public static byte[] read(File file) throws IOException {
    try (InputStream in = new FileInputStream(file)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
      copy(in, out);
      return out.toByteArray();
    }
  }
}
