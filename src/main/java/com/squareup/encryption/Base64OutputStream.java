package com.squareup.encryption;

import com.squareup.util.Base64;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@link FilterOutputStream} that produces base-64 encoded data.
 */
public class Base64OutputStream extends FilterOutputStream {
  private static byte[] EMPTY = new byte[0];
  // A multiple of 57 input bytes (one full encoded line), so full buffers encode without padding.
  private static final int BUFFER_SIZE = 57 * 18;

  private final int flags;
  private byte[] buffer = null;
  private int bpos = 0;

  public Base64OutputStream(OutputStream out, int flags) {
    super(out);
    this.flags = flags;
  }

  @Override
  public void write(int b) throws IOException {
    write(new byte[] { (byte) b }, 0, 1);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    while (len > 0) {
      if (buffer == null) {
        buffer = new byte[BUFFER_SIZE];
      }
      if (bpos == buffer.length) {
        internalWrite(buffer, 0, bpos);
        bpos = 0;
      }
      int n = Math.min(len, buffer.length - bpos);
      System.arraycopy(b, off, buffer, bpos, n);
      bpos += n;
      off += n;
      len -= n;
    }
  }

  private void flushBuffer() throws IOException {
    if (bpos > 0) {
      internalWrite(buffer, 0, bpos);
      bpos = 0;
    }
  }

  /**
   * Call when outputting a final, possibly not-full-sized run of input
   * bytes -- will cause padding characters to be written if needed.
   */
  public void writeFinal(byte[] b) throws IOException {
    // Each call is encoded independently, with padding if the flags allow it. Several calls
    // therefore produce separately padded runs, not one continuous encoding.
    writeFinal(b, 0, b.length);
  }

  private void writeFinal(byte[] b, int off, int len) throws IOException {
    // Empty input writes nothing.
    if (len <= 0) {
      return;
    }
    flushBuffer();
    internalWrite(b, off, len);
  }

  @Override
  public void close() throws IOException {
    // The first failure is kept and rethrown only after the underlying stream has been closed or
    // flushed.
    IOException ex = null;
    try {
      flushBuffer();
      internalWrite(EMPTY, 0, 0);
    } catch (IOException e) {
      ex = e;
    }

    try {
      // 0x10: leave the underlying stream open, only flush it
      if ((flags & 0x10) == 0) {
        out.close();
      } else {
        out.flush();
      }
    } catch (IOException e) {
      if (ex == null) {
        ex = e;
      }
    }

    if (ex != null) {
      throw ex;
    }
  }

  private void internalWrite(byte[] b, int off, int len) throws IOException {
    byte[] b2 = Base64.encode(b, off, len, flags);
    out.write(b2, 0, b2.length);
  }
}
