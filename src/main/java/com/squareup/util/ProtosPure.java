package com.squareup.util;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okio.Buffer;

/** Protos to and from bytes where either may be absent, as a saved bundle holds them. */
public final class ProtosPure {
  private ProtosPure() {
  }

  /** The encoded bytes of {@code message}, or null when there is no message. */
  public static byte[] encodeOrNull(Message<?, ?> message) {
    return message == null ? null : message.encode();
  }

  /** The message {@code bytes} encode, or null when there are no bytes or they can't be read. */
  public static <T> T decodeOrNull(ProtoAdapter<T> adapter, byte[] bytes) {
    if (bytes == null) return null;
    try {
      return adapter.decode(bytes);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * The messages of {@code messages} encoded one after another, each after its length as a varint,
   * or null when there is no list.
   */
  public static byte[] encodeOrNull(List<? extends Message<?, ?>> messages) {
    if (messages == null) return null;
    Buffer buffer = new Buffer();
    for (Message<?, ?> message : messages) {
      byte[] bytes = message.encode();
      long length = bytes.length;
      while ((length & ~0x7FL) != 0) {
        buffer.writeByte((int) ((length & 0x7F) | 0x80));
        length >>>= 7;
      }
      buffer.writeByte((int) length);
      buffer.write(bytes);
    }
    return buffer.readByteArray();
  }

  /**
   * The messages that {@link #encodeOrNull(List)} wrote into {@code bytes}; null when there are no
   * bytes or they can't be read.
   */
  public static <T> List<T> decodeListOrNull(ProtoAdapter<T> adapter, byte[] bytes) {
    if (bytes == null) return null;
    Buffer buffer = new Buffer().write(bytes);
    List<T> messages = new ArrayList<>();
    try {
      while (!buffer.exhausted()) {
        long length = 0;
        int shift = 0;
        int b;
        do {
          b = buffer.readByte() & 0xFF;
          length |= (long) (b & 0x7F) << shift;
          shift += 7;
        } while ((b & 0x80) != 0);
        messages.add(adapter.decode(buffer.readByteArray(length)));
      }
    } catch (IOException | RuntimeException e) {
      return null;
    }
    return Collections.unmodifiableList(messages);
  }
}
