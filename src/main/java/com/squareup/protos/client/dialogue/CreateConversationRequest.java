/*
 * Builds and converts an immutable message of three optional strings to and from protobuf bytes.
 * Code creates one through the Builder, or ADAPTER decodes one by reading tags in a loop, passing
 * known ones to Builder setters and keeping the rest as unknown fields. encode writes those fields
 * back after the known ones. CREATOR reuses ADAPTER, so parcelling goes through the same bytes. No
 * field is required; a null field is omitted when encoding or printing and counts as absent in
 * equality and hashing.
 */
package com.squareup.protos.client.dialogue;

import android.os.Parcelable;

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

/**
 * Starts a conversation with a customer.
 */
public final class CreateConversationRequest extends AndroidMessage<CreateConversationRequest, CreateConversationRequest.Builder> {
  /**
   * Shared by every encode, decode, size and redact call, and passed to the superclass by each
   * constructor.
   */
  public static final ProtoAdapter<CreateConversationRequest> ADAPTER = new ProtoAdapter_CreateConversationRequest();

  /**
   * Relies on ADAPTER being initialised already; static initialisers run in declaration order, so
   * this line must stay below it.
   */
  public static final Parcelable.Creator<CreateConversationRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Optional string under tag 1; tags, not names, are what the encoded bytes carry.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  /**
   * Delegates with ByteString.EMPTY, so a message created this way has no unknown fields.
   */
  public CreateConversationRequest(String request_uuid, String message, String contact_token) {
    this(request_uuid, message, contact_token, ByteString.EMPTY);
  }

  public CreateConversationRequest(String request_uuid, String message, String contact_token,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_uuid = request_uuid;
    this.message = message;
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_uuid = request_uuid;
    builder.message = message;
    builder.contact_token = contact_token;
    // Copying unknown fields preserves them when a decoded request is changed through its builder
    // and rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateConversationRequest)) return false;
    CreateConversationRequest o = (CreateConversationRequest) other;
    // Requests with identical strings but different unknown bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_uuid, o.request_uuid)
        && Internal.equals(message, o.message)
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; because 0 stands for not computed, a real
    // hash of 0 is computed again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With u as the unknown-field hash and null as 0, the result is ((u*37 + r)*37 + m)*37 + c.
      result = result * 37 + (request_uuid != null ? request_uuid.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_uuid != null) {
      builder.append(", request_uuid=").append(Internal.sanitize(request_uuid));
    }
    if (message != null) builder.append(", message=").append(Internal.sanitize(message));
    if (contact_token != null) {
      builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    }
    // Parts are appended as ", name=value", and the leading ", " is swapped for the class name.
    // With only message set to "hi" this gives CreateConversationRequest{message=hi}; with nothing
    // set, replace on the empty buffer gives CreateConversationRequest{}.
    return builder.replace(0, 2, "CreateConversationRequest{").append('}').toString();
  }

  /**
   * Fields are public and mutable, and setters return this. build() applies no required-field
   * checks.
   */
  public static final class Builder extends Message.Builder<CreateConversationRequest, Builder> {
    public String request_uuid;

    public String message;

    public String contact_token;

    public Builder() {
    }

    public Builder request_uuid(String request_uuid) {
      this.request_uuid = request_uuid;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public CreateConversationRequest build() {
      // Attaches the unknown bytes accumulated in the builder, such as those from decode or
      // newBuilder.
      return new CreateConversationRequest(request_uuid, message, contact_token,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateConversationRequest extends ProtoAdapter<CreateConversationRequest> {
    public ProtoAdapter_CreateConversationRequest() {
      // Embedded occurrences of this message are length-prefixed, hence LENGTH_DELIMITED; the URL
      // is the name used inside an Any.
      super(FieldEncoding.LENGTH_DELIMITED, CreateConversationRequest.class,
          "type.googleapis.com/squareup.client.dialogue.CreateConversationRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateConversationRequest value) {
      int size = 0;
      // Must total exactly what encode writes, since the length prefix written before an embedded
      // message is taken from it. A null string adds 0.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_uuid);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateConversationRequest value) throws IOException {
      // Fields go out in tag order, and the unknown bytes follow verbatim to survive a round trip.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateConversationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token delimits this message; nextTag reports -1 when it is exhausted.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter overwrites, so for tag 2 sent as "x" and then "y", message ends as "y".
          case 1: builder.request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are buffered by the reader and recovered with the token below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateConversationRequest redact(CreateConversationRequest value) {
      // Only the unknown fields are cleared. None of the strings carries a redacted marker, so
      // they are returned as they were.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
