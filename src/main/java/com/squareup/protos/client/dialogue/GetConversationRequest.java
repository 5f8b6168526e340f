/*
 * Holds a conversation lookup request (a token string and an optional include_messages flag) and
 * converts it to and from the protocol buffer wire format. Instances are made through the
 * constructors or Builder, and newBuilder copies an instance back into a Builder for edits. The
 * nested adapter writes field 1, then field 2, then any unknown fields kept from an earlier
 * decode. Decoding reads tags in any order into a Builder and calls build at the end. Equality and
 * hashing include the kept unknown fields, and redaction drops them.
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

public final class GetConversationRequest extends AndroidMessage<GetConversationRequest, GetConversationRequest.Builder> {
  /**
   * ADAPTER is declared before CREATOR because static fields initialize in textual order, so
   * newCreator(ADAPTER) sees a built adapter; with the two swapped it would receive null.
   */
  public static final ProtoAdapter<GetConversationRequest> ADAPTER = new ProtoAdapter_GetConversationRequest();

  public static final Parcelable.Creator<GetConversationRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_messages;

  /**
   * Convenience form for messages built in code: it passes ByteString.EMPTY, so the instance
   * carries no unknown fields.
   */
  public GetConversationRequest(String token, Boolean include_messages) {
    this(token, include_messages, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class doesn't read; encode writes them back, so
   * a decode then encode round trip keeps fields added by newer senders.
   */
  public GetConversationRequest(String token, Boolean include_messages, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.include_messages = include_messages;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.include_messages = include_messages;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetConversationRequest)) return false;
    GetConversationRequest o = (GetConversationRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(include_messages, o.include_messages);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in hashCode, with 0 meaning "not yet computed", so a real
    // result of 0 is recomputed on every call. Example: if the unknown fields hash to u, token
    // hashes to 5 and include_messages is null, the result is (u*37+5)*37+0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (include_messages != null ? include_messages.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", and the final replace turns that first
    // separator into the header.
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (include_messages != null) builder.append(", include_messages=").append(include_messages);
    // With no field set the builder is empty, so replace(0, 2, …) just inserts the header and the
    // result is "GetConversationRequest{}". With only include_messages true it gives
    // "GetConversationRequest{include_messages=true}".
    return builder.replace(0, 2, "GetConversationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetConversationRequest, Builder> {
    public String token;

    public Boolean include_messages;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder include_messages(Boolean include_messages) {
      this.include_messages = include_messages;
      return this;
    }

    @Override
    public GetConversationRequest build() {
      // Unknown fields added to the builder, by newBuilder or by decode, end up in the built
      // message.
      return new GetConversationRequest(token, include_messages, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetConversationRequest extends ProtoAdapter<GetConversationRequest> {
    public ProtoAdapter_GetConversationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetConversationRequest.class,
          "type.googleapis.com/squareup.client.dialogue.GetConversationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetConversationRequest value) {
      int size = 0;
      // A null field adds nothing to the size. This sum must count exactly what encode writes,
      // because the length prefix of an enclosing message is taken from it.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_messages);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetConversationRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_messages);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetConversationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be handed back to endMessageAndGetUnknownFields after
      // the loop, which closes this message and returns the unknown fields it gathered.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
      // replaces the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.include_messages(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unknown tags are read and buffered instead of skipped, so they land in the message's
            // unknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetConversationRequest redact(GetConversationRequest value) {
      // Neither field is changed here. Only the unknown fields are dropped, so token still appears
      // in the redacted copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
