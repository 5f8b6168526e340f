/*
 * Carries the result of creating a digital gift card, a status and the created card, as an
 * immutable Wire proto2 message with a Builder and a private adapter. Decoding fills a Builder tag
 * by tag and freezes it with build(). Encoding writes the two nested messages through their own
 * adapters and then the preserved unknown bytes.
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

public final class CreateDigitalGiftCardResponse extends Message<CreateDigitalGiftCardResponse, CreateDigitalGiftCardResponse.Builder> {
  /**
   * Passed to the superclass by both constructors and used by the message to serialize itself.
   */
  public static final ProtoAdapter<CreateDigitalGiftCardResponse> ADAPTER = new ProtoAdapter_CreateDigitalGiftCardResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Both fields are nested messages and either may be null, for instance a status without a card;
   * the adapter below skips null values.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * The created gift card.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.GiftCard#ADAPTER"
  )
  public final GiftCard gift_card;

  public CreateDigitalGiftCardResponse(Status status, GiftCard gift_card) {
    this(status, gift_card, ByteString.EMPTY);
  }

  public CreateDigitalGiftCardResponse(Status status, GiftCard gift_card, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.gift_card = gift_card;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.gift_card = gift_card;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateDigitalGiftCardResponse)) return false;
    CreateDigitalGiftCardResponse o = (CreateDigitalGiftCardResponse) other;
    // Unknown fields count toward equality alongside the two nested messages, whose own equals
    // methods decide their comparison.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(gift_card, o.gift_card);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 as the unset marker, so a real hash of 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (gift_card != null ? gift_card.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Nested messages print through their own toString; with neither field set the output is
    // CreateDigitalGiftCardResponse{} because replace clamps its end to the empty buffer's length.
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (gift_card != null) builder.append(", gift_card=").append(gift_card);
    return builder.replace(0, 2, "CreateDigitalGiftCardResponse{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<CreateDigitalGiftCardResponse, Builder> {
    public Status status;

    public GiftCard gift_card;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * The created gift card.
     */
    public Builder gift_card(GiftCard gift_card) {
      this.gift_card = gift_card;
      return this;
    }

    @Override
    public CreateDigitalGiftCardResponse build() {
      // Combines the two fields with the unknown fields gathered by addUnknownFields into a new
      // immutable response.
      return new CreateDigitalGiftCardResponse(status, gift_card, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateDigitalGiftCardResponse extends ProtoAdapter<CreateDigitalGiftCardResponse> {
    public ProtoAdapter_CreateDigitalGiftCardResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateDigitalGiftCardResponse.class, "type.googleapis.com/squareup.client.giftcards.CreateDigitalGiftCardResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateDigitalGiftCardResponse value) {
      // Must match the bytes that encode writes: each nested message's tagged size, 0 for null,
      // plus the raw length of the unknown fields.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + GiftCard.ADAPTER.encodedSizeWithTag(2, value.gift_card)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateDigitalGiftCardResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      GiftCard.ADAPTER.encodeWithTag(writer, 2, value.gift_card);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateDigitalGiftCardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; a repeated tag 1 or 2 replaces the earlier nested message
      // instead of merging into it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.gift_card(GiftCard.ADAPTER.decode(reader)); break;
          default: {
            // Unmatched tags are kept as unknown fields and returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateDigitalGiftCardResponse redact(CreateDigitalGiftCardResponse value) {
      Builder builder = value.newBuilder();
      // Both nested messages are redacted by their own adapters, and the unknown fields are
      // dropped because this adapter does not know what they contain.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.gift_card != null) builder.gift_card = GiftCard.ADAPTER.redact(builder.gift_card);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
