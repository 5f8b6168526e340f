package com.squareup.util;

import android.os.Parcel;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import java.io.IOException;
import java.util.List;

/** Writes protos and booleans into parcels, and reads them back. */
public final class Parcels {
  private Parcels() {
  }

  /** Writes the message's encoded bytes; a null message is written as null. */
  public static void writeProtoMessage(Parcel parcel, Message<?, ?> message) {
    parcel.writeByteArray(message == null ? null : message.encode());
  }

  /** Reads what {@link #writeProtoMessage} wrote: a message of {@code type}, or null. */
  public static <M> M readProtoMessage(Parcel parcel, Class<M> type) {
    byte[] bytes = parcel.createByteArray();
    if (bytes == null) return null;
    try {
      return ProtoAdapter.get(type).decode(bytes);
    } catch (IOException e) {
      throw new IllegalStateException("Unable to read " + type.getName() + " from parcel", e);
    }
  }

  /** Writes the number of messages, then each as {@link #writeProtoMessage} does. */
  public static void writeProtoMessages(Parcel parcel, List<? extends Message<?, ?>> messages) {
    parcel.writeInt(messages.size());
    for (Message<?, ?> message : messages) {
      writeProtoMessage(parcel, message);
    }
  }

  public static void writeBooleanAsInt(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  public static boolean readBooleanFromInt(Parcel parcel) {
    return parcel.readInt() != 0;
  }
}
