/*
 * Packs a Wire message into an Envelope holding its fully qualified class name and encoded bytes.
 * Unwrapping reverses this: it loads the named class reflectively and decodes the body with that
 * class's adapter. Every lookup or decode failure surfaces as an IllegalArgumentException that
 * includes the envelope.
 */
package com.squareup.comms;

import com.squareup.comms.protos.wrapper.Envelope;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import okio.ByteString;

public final class MessageWrapper {

  private MessageWrapper() {
  }

  public static Envelope wrap(Message message) {
    return wrap(message, "");
  }

  public static Envelope wrap(Message message, String uuid) {
    // getName gives the binary name, with a dollar sign for nested classes, which is the form
    // Class.forName in unwrap expects.
    String name = message.getClass().getName();
    byte[] body = ProtoAdapter.get(message).encode(message);
    return new Envelope.Builder()
        .message_name(name)
        .message_body(ByteString.of(body))
        .uuid(uuid)
        .build();
  }

  @SuppressWarnings("unchecked")
  public static Message unwrap(Envelope envelope) {
    Class<?> type;
    try {
      type = Class.forName(envelope.message_name);
      // Rejects classes that load but are not Wire messages, before any decoding is attempted.
      if (!Message.class.isAssignableFrom(type)) {
        throw new IllegalArgumentException("Type not Message: " + envelope);
      }
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Type not found: " + envelope);
    }

    try {
      // The raw Class lets ProtoAdapter.get accept a type known only at runtime; the unchecked
      // warning this causes is suppressed on the method.
      Class messageClass = type;
      return (Message) ProtoAdapter.get(messageClass).decode(envelope.message_body.toByteArray());
    } catch (IOException e) {
      throw new IllegalArgumentException("Invalid message body: " + envelope);
    }
  }
}
