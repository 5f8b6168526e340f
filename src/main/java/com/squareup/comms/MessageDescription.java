/*
 * A value object pairing a proto message class with the side that sends it, Bran or Hodor. equals
 * and hashCode both use the class and the origin, so it works as a map or set key, and the same
 * class from each origin gives two distinct keys.
 */
package com.squareup.comms;

import com.squareup.wire.Message;

public class MessageDescription {

  public static MessageDescription bran(Class<? extends Message> messageClass) {
    return new MessageDescription(MessageOrigin.BRAN, messageClass);
  }

  public static MessageDescription hodor(Class<? extends Message> messageClass) {
    return new MessageDescription(MessageOrigin.HODOR, messageClass);
  }

  private final MessageOrigin origin;
  private final Class<? extends Message> messageClass;

  public MessageDescription(MessageOrigin origin,
      Class<? extends Message> messageClass) {
    this.origin = origin;
    this.messageClass = messageClass;
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MessageDescription that = (MessageDescription) o;

    if (!messageClass.equals(that.messageClass)) return false;
    if (origin != that.origin) return false;

    return true;
  }

  @Override public int hashCode() {
    int result = messageClass.hashCode();
    result = 31 * result + origin.hashCode();
    return result;
  }

  /**
   * Uses the simple class name, so a ReaderConnected sent by Bran prints as "BRAN:
   * ReaderConnected".
   */
  @Override public String toString() {
    String messageClass = this.messageClass.getSimpleName();
    return origin.name() + ": " + messageClass;
  }
}
