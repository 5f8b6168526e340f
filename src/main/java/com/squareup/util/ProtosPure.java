package com.squareup.util;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import java.io.IOException;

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
}
