/*
 * Defines an immutable protocol-buffer message, on the Wire runtime, whose only known field is a
 * Status under tag 1, together with a Builder and a private adapter that sizes, encodes, decodes
 * and redacts it. Decoding goes through the Builder and keeps unrecognised tags as unknown bytes,
 * which encode writes back after the status. Equality and the cached hash cover both the status
 * and those bytes.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.client.Status;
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

public final class CreateGiftCardConfirmationResponse extends Message<CreateGiftCardConfirmationResponse, CreateGiftCardConfirmationResponse.Builder> {
  public static final ProtoAdapter<CreateGiftCardConfirmationResponse> ADAPTER = new ProtoAdapter_CreateGiftCardConfirmationResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public CreateGiftCardConfirmationResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  /**
   * status may be null; a null status is left out of encoding and toString, and it adds 0 to the
   * hash.
   */
  public CreateGiftCardConfirmationResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateGiftCardConfirmationResponse)) return false;
    CreateGiftCardConfirmationResponse o = (CreateGiftCardConfirmationResponse) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Same lazy scheme as the request: 0 means not yet computed, and the result is the
    // unknown-bytes hash times 37 plus the status hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With no status the buffer is empty, and the replace below yields
    // CreateGiftCardConfirmationResponse{}.
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "CreateGiftCardConfirmationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateGiftCardConfirmationResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public CreateGiftCardConfirmationResponse build() {
      return new CreateGiftCardConfirmationResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateGiftCardConfirmationResponse extends ProtoAdapter<CreateGiftCardConfirmationResponse> {
    public ProtoAdapter_CreateGiftCardConfirmationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateGiftCardConfirmationResponse.class,
          "type.googleapis.com/squareup.client.giftcards.CreateGiftCardConfirmationResponse", Syntax.PROTO_2,
          null);
    }

    @Override
    public int encodedSize(CreateGiftCardConfirmationResponse value) {
      // Must equal what encode writes: the tagged status, or nothing if it is null, plus the raw
      // unknown bytes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateGiftCardConfirmationResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateGiftCardConfirmationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1. A repeated tag 1 replaces the earlier status, and any
      // other tag is skipped into the unknown fields returned for the token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateGiftCardConfirmationResponse redact(CreateGiftCardConfirmationResponse value) {
      // Works on a copy, so value is unchanged. The status is redacted by its own adapter, and
      // then unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
