/*
 * Holds one conversation as an immutable Wire message: identifiers, creation time, sentiment, an
 * ordered list of Message entries, a reply flag and a nested Contact. Builder collects fields,
 * build passes them to the full constructor, and newBuilder copies them back out for editing.
 * ProtoAdapter_Conversation writes fields in tag order 1 to 8 followed by unknown fields, and its
 * decode fills a Builder, appending one Message per tag-4 record. Contact repeats the same
 * message, builder and adapter pattern for a token and a name, and sits under tag 8.
 */
package com.squareup.protos.client.dialogue;

import android.os.Parcelable;

import com.squareup.protos.common.time.DateTime;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * A conversation with a buyer: their messages (comments and coupons), their feedback's sentiment
 * and whether the merchant may answer.
 */
public final class Conversation extends AndroidMessage<Conversation, Conversation.Builder> {
  /**
   * ADAPTER is declared before CREATOR because newCreator receives it; static fields initialize in
   * textual order, so swapping these two lines would hand null to newCreator.
   */
  public static final ProtoAdapter<Conversation> ADAPTER = new ProtoAdapter_Conversation();

  public static final Parcelable.Creator<Conversation> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.dialogue.Sentiment#ADAPTER"
  )
  public final Sentiment sentiment;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.dialogue.Message#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Message> messages;

  /**
   * A boxed Boolean, so an unset flag stays null and is left off the wire, distinct from an
   * explicit false.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_merchant_response;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_token;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  /** The customer the conversation is with, as the conversation names them. */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.dialogue.Conversation$Contact#ADAPTER"
  )
  public final Contact contact;

  /**
   * This form supplies no unknown fields, as when building a conversation by hand.
   */
  public Conversation(String token, DateTime created_at, Sentiment sentiment,
      List<Message> messages, Boolean allow_merchant_response, String payment_token,
      String contact_token, Contact contact) {
    this(token, created_at, sentiment, messages, allow_merchant_response, payment_token,
        contact_token, contact, ByteString.EMPTY);
  }

  public Conversation(String token, DateTime created_at, Sentiment sentiment,
      List<Message> messages, Boolean allow_merchant_response, String payment_token,
      String contact_token, Contact contact, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.created_at = created_at;
    this.sentiment = sentiment;
    // messages is the one field that must not be null: equals, hashCode and toString call it
    // without a check; it is stored through Internal.immutableCopyOf so the message's list cannot
    // be changed afterwards.
    this.messages = Internal.immutableCopyOf("messages", messages);
    this.allow_merchant_response = allow_merchant_response;
    this.payment_token = payment_token;
    this.contact_token = contact_token;
    this.contact = contact;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.created_at = created_at;
    builder.sentiment = sentiment;
    // newBuilder hands the builder a mutable copy of the list, because redact replaces elements of
    // builder.messages in place.
    builder.messages = Internal.copyOf(messages);
    builder.allow_merchant_response = allow_merchant_response;
    builder.payment_token = payment_token;
    builder.contact_token = contact_token;
    builder.contact = contact;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Conversation)) return false;
    Conversation o = (Conversation) other;
    // Unknown fields take part, so two conversations with the same declared fields but different
    // unrecognized tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(sentiment, o.sentiment)
        && messages.equals(o.messages)
        && Internal.equals(allow_merchant_response, o.allow_merchant_response)
        && Internal.equals(payment_token, o.payment_token)
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(contact, o.contact);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, so it is computed once per instance
    // unless the computed value is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (sentiment != null ? sentiment.hashCode() : 0);
      // messages needs no null guard; an empty list contributes its standard List hash of 1.
      result = result * 37 + messages.hashCode();
      result = result * 37 + (allow_merchant_response != null ? allow_merchant_response.hashCode() : 0);
      result = result * 37 + (payment_token != null ? payment_token.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (contact != null ? contact.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (sentiment != null) builder.append(", sentiment=").append(sentiment);
    // An empty list is left out, just as a null field is, so a conversation with no fields set
    // prints Conversation{}.
    if (!messages.isEmpty()) builder.append(", messages=").append(messages);
    if (allow_merchant_response != null) {
      builder.append(", allow_merchant_response=").append(allow_merchant_response);
    }
    if (payment_token != null) {
      builder.append(", payment_token=").append(Internal.sanitize(payment_token));
    }
    if (contact_token != null) {
      builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    }
    if (contact != null) builder.append(", contact=").append(contact);
    return builder.replace(0, 2, "Conversation{").append('}').toString();
  }

  /**
   * The superclass is written out in full because the simple name Message in this file means the
   * dialogue Message type held in the messages list.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<Conversation, Builder> {
    public String token;

    public DateTime created_at;

    public Sentiment sentiment;

    public List<Message> messages;

    public Boolean allow_merchant_response;

    public String payment_token;

    public String contact_token;

    public Contact contact;

    public Builder() {
      // The builder starts with an empty mutable list, so decode can append to messages without a
      // setter call and a fresh builder never passes null to build.
      messages = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder sentiment(Sentiment sentiment) {
      this.sentiment = sentiment;
      return this;
    }

    public Builder messages(List<Message> messages) {
      // checkElementsNotNull rejects null entries up front; the list is then kept by reference, so
      // changes to it before build still take effect.
      Internal.checkElementsNotNull(messages);
      this.messages = messages;
      return this;
    }

    public Builder allow_merchant_response(Boolean allow_merchant_response) {
      this.allow_merchant_response = allow_merchant_response;
      return this;
    }

    public Builder payment_token(String payment_token) {
      this.payment_token = payment_token;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder contact(Contact contact) {
      this.contact = contact;
      return this;
    }

    @Override
    public Conversation build() {
      return new Conversation(token, created_at, sentiment, messages, allow_merchant_response,
          payment_token, contact_token, contact, super.buildUnknownFields());
    }
  }

  /** A customer as a conversation names them: their contact token and name. */
  public static final class Contact extends AndroidMessage<Contact, Contact.Builder> {
    public static final ProtoAdapter<Contact> ADAPTER = new ProtoAdapter_Contact();

    public static final Parcelable.Creator<Contact> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String contact_token;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    public Contact(String contact_token, String name) {
      this(contact_token, name, ByteString.EMPTY);
    }

    /**
     * Contact keeps unknown fields like its parent, so tags it does not declare pass through
     * decode and encode.
     */
    public Contact(String contact_token, String name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.contact_token = contact_token;
      this.name = name;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.contact_token = contact_token;
      builder.name = name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Contact)) return false;
      Contact o = (Contact) other;
      // Same equality pattern as the parent: unknown fields first, then each declared field
      // compared with nulls treated as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(contact_token, o.contact_token)
          && Internal.equals(name, o.name);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (contact_token != null) {
        builder.append(", contact_token=").append(Internal.sanitize(contact_token));
      }
      if (name != null) builder.append(", name=").append(Internal.sanitize(name));
      // Both strings pass through Internal.sanitize; with neither set the output is Contact{}.
      return builder.replace(0, 2, "Contact{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<Contact, Builder> {
      public String contact_token;

      public String name;

      public Builder() {
      }

      public Builder contact_token(String contact_token) {
        this.contact_token = contact_token;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      @Override
      public Contact build() {
        return new Contact(contact_token, name, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Contact extends ProtoAdapter<Contact> {
      public ProtoAdapter_Contact() {
        // The type URL names the nested type with a dot after Conversation, matching its place
        // inside the enclosing message.
        super(FieldEncoding.LENGTH_DELIMITED, Contact.class,
            "type.googleapis.com/squareup.client.dialogue.Conversation.Contact", Syntax.PROTO_2,
            null);
      }

      @Override
      public int encodedSize(Contact value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
        // Size and encode cover tags 1 and 2 in the same order and add the unknown-field bytes
        // unchanged.
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Contact value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Contact decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads until nextTag returns -1; anything but tags 1 and 2 is buffered as unknown and
        // re-attached after the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Contact redact(Contact value) {
        // Only unknown fields are dropped; contact_token and name come through redaction
        // unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_Conversation extends ProtoAdapter<Conversation> {
    public ProtoAdapter_Conversation() {
      super(FieldEncoding.LENGTH_DELIMITED, Conversation.class,
          "type.googleapis.com/squareup.client.dialogue.Conversation", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Conversation value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token);
      size += DateTime.ADAPTER.encodedSizeWithTag(2, value.created_at);
      size += Sentiment.ADAPTER.encodedSizeWithTag(3, value.sentiment);
      // asRepeated sizes each list element as its own tag-4 record, so an empty list adds 0 bytes
      // and three messages add three tagged entries.
      size += Message.ADAPTER.asRepeated().encodedSizeWithTag(4, value.messages);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.allow_merchant_response);
      size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.payment_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.contact_token);
      size += Contact.ADAPTER.encodedSizeWithTag(8, value.contact);
      // Unknown-field bytes are counted last, matching encode, which writes them after tag 8.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Conversation value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.created_at);
      Sentiment.ADAPTER.encodeWithTag(writer, 3, value.sentiment);
      // Messages are written in list order, which decode restores by appending.
      Message.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.messages);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allow_merchant_response);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.payment_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.contact_token);
      Contact.ADAPTER.encodeWithTag(writer, 8, value.contact);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Conversation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              builder.sentiment(Sentiment.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A sentiment number with no matching constant makes the adapter throw; the raw
              // value is kept as unknown varint field 3 so re-encoding preserves it, and sentiment
              // stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-4 record appends one element, so records for tags 4, 1, 4 give a list of two
          // messages in that order with the token set in between.
          case 4: builder.messages.add(Message.ADAPTER.decode(reader)); break;
          case 5: builder.allow_merchant_response(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.payment_token(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // A later tag 8 replaces any Contact decoded earlier rather than merging with it.
          case 8: builder.contact(Contact.ADAPTER.decode(reader)); break;
          default: {
            // Tags beyond 8 are skipped here and come back from endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Conversation redact(Conversation value) {
      // Redaction starts from a newBuilder copy, redacts the time, every message through
      // Message.ADAPTER and the contact, then drops unknown fields; token, sentiment, the flag and
      // both string tokens are kept as they are.
      Builder builder = value.newBuilder();
      if (builder.created_at != null) {
        builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      }
      Internal.redactElements(builder.messages, Message.ADAPTER);
      if (builder.contact != null) builder.contact = Contact.ADAPTER.redact(builder.contact);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
