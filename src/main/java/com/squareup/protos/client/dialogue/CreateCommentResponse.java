/*
 * An immutable response message that pairs a Status with a Conversation, together with its
 * protobuf codec. Both fields are nested messages, so ADAPTER hands their sizing, encoding,
 * decoding and redaction to Status.ADAPTER and Conversation.ADAPTER, while it handles tags and
 * unknown fields itself. Objects come from the Builder or from ADAPTER.decode, and CREATOR parcels
 * them through that same encoding. Either field may be null, and a null field is skipped when
 * encoding and printing.
 */
package com.squareup.protos.client.dialogue;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CreateCommentResponse extends AndroidMessage<CreateCommentResponse, CreateCommentResponse.Builder> {
  /**
   * Declared first so that CREATOR, initialised on the next field, receives a non-null adapter.
   */
  public static final ProtoAdapter<CreateCommentResponse> ADAPTER = new ProtoAdapter_CreateCommentResponse();

  public static final Parcelable.Creator<CreateCommentResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * A nested message; newBuilder passes the same reference to the builder instead of copying it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.dialogue.Conversation#ADAPTER"
  )
  public final Conversation conversation;

  public CreateCommentResponse(Status status, Conversation conversation) {
    this(status, conversation, ByteString.EMPTY);
  }

  public CreateCommentResponse(Status status, Conversation conversation, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.conversation = conversation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.conversation = conversation;
    // Carrying the unknown fields over lets a rebuilt response re-encode bytes this class cannot
    // interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateCommentResponse)) return false;
    CreateCommentResponse o = (CreateCommentResponse) other;
    // The nested messages are compared through their own equals, after the unknown bytes have
    // matched.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(conversation, o.conversation);
  }

  @Override
  public int hashCode() {
    // The cached value lives in an inherited field; 0 triggers a fresh computation, so a genuine
    // hash of 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Combines as (u*37 + s)*37 + c, where u is the unknown-field hash and a null field
      // contributes 0.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (conversation != null ? conversation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (conversation != null) builder.append(", conversation=").append(conversation);
    // Nested messages print through their own toString. The first ", " is replaced by the class
    // name, and an empty buffer still yields CreateCommentResponse{}.
    return builder.replace(0, 2, "CreateCommentResponse{").append('}').toString();
  }

  /**
   * Fields are public and settable in any order; build() does no checks, so a response with
   * neither field set is valid.
   */
  public static final class Builder extends Message.Builder<CreateCommentResponse, Builder> {
    public Status status;

    public Conversation conversation;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder conversation(Conversation conversation) {
      this.conversation = conversation;
      return this;
    }

    @Override
    public CreateCommentResponse build() {
      // Unknown bytes gathered through addUnknownFields become part of the built message.
      return new CreateCommentResponse(status, conversation, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCommentResponse extends ProtoAdapter<CreateCommentResponse> {
    public ProtoAdapter_CreateCommentResponse() {
      // LENGTH_DELIMITED marks this as an embedded message, and the type URL identifies it inside
      // an Any.
      super(FieldEncoding.LENGTH_DELIMITED, CreateCommentResponse.class,
          "type.googleapis.com/squareup.client.dialogue.CreateCommentResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateCommentResponse value) {
      int size = 0;
      // The nested adapters include the tag and length prefix in their counts, and return 0 for a
      // null field, so this sum matches what encode writes.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += Conversation.ADAPTER.encodedSizeWithTag(2, value.conversation);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateCommentResponse value) throws IOException {
      // Tag 1, then tag 2, then the unknown bytes, which keeps unknown fields in a round trip.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateCommentResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here is needed at the end to collect what readUnknownField buffered.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The setter replaces any earlier value, so if tag 1 appears twice only the last decoded
          // Status is kept.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.conversation(Conversation.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is stored, not discarded, and ends up in the message's unknown
            // fields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateCommentResponse redact(CreateCommentResponse value) {
      Builder builder = value.newBuilder();
      // Each present nested message goes through its own adapter's redact; a null field is left
      // null.
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      if (builder.conversation != null) {
        builder.conversation = Conversation.ADAPTER.redact(builder.conversation);
      }
      // Unknown bytes are dropped because their content cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
