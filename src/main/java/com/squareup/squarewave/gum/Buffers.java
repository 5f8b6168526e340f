package com.squareup.squarewave.gum;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Formatter;

public final class Buffers {
  private Buffers() {
  }

  /**
   * Copies every short from position to limit using this buffer's byte order and drops a trailing
   * odd byte; mark and reset leave the position where it was.
   */
  public static short[] asShorts(ByteBuffer buffer) {
    buffer.mark();
    ShortBuffer shortBuffer = buffer.asShortBuffer();
    short[] dst = new short[shortBuffer.limit()];
    shortBuffer.get(dst, 0, dst.length);
    buffer.reset();
    return dst;
  }

  /**
   * Uses two bytes per short, little-endian; for example, three shorts give six bytes, returned at
   * position 0 with limit 6.
   */
  public static ByteBuffer asBuffer(short[] shorts) {
    ByteBuffer buffer =
        ByteBuffer.allocateDirect(2 * shorts.length).order(ByteOrder.LITTLE_ENDIAN);
    buffer.asShortBuffer().put(shorts);
    buffer.clear();

    return buffer;
  }

  /** Adds bytes to the limit of the buffer. Returns the same buffer for chaining. */
  static ByteBuffer next(ByteBuffer buffer, int count) {
    // Throws IllegalArgumentException if the new limit would pass capacity.
    buffer.limit(buffer.limit() + count);
    return buffer;
  }

  /** Returns a read-only copy of the bytes in the buffer, starting at position. */
  static ByteBuffer copy(ByteBuffer buffer) {
    ByteBuffer copy = ByteBuffer.allocate(buffer.remaining());
    // This consumes the source: its position moves to its limit.
    copy.put(buffer).flip();
    return copy.asReadOnlyBuffer();
  }

  /**
   * Increase the limit of a buffer by length, then copy and return the arbitrary sized field at
   * offset.
   */
  static ByteBuffer take(ByteBuffer buffer, int nextFieldLength) {
    return copy(next(buffer, nextFieldLength));
  }

  static void appendByteBuffer(ByteBuffer buffer, StringBuilder builder) {
    buffer = buffer.duplicate();
    Formatter out = new Formatter(builder);
    while (buffer.hasRemaining()) {
      // Works on a duplicate, so the caller's position is unchanged; the last byte gets no
      // trailing space, as in "0A 1B 2C".
      out.format((buffer.remaining() > 1 ? "%02X " : "%02X"), buffer.get());
    }
  }

  static void appendShortBuffer(ShortBuffer buffer, StringBuilder builder) {
    buffer = buffer.duplicate();
    Formatter out = new Formatter(builder);
    while (buffer.hasRemaining()) {
      out.format((buffer.remaining() > 1 ? "%04X " : "%04X"), buffer.get());
    }
  }
}
