/*
 * Holds the reply to a gift card registration: a status, the registered card and an optional
 * preset of load amounts, as an immutable proto2 message. Four constructors feed one full
 * constructor, and the two that take no preset leave it null, so such messages encode only tags 1
 * and 2. Builder gathers values and unknown fields, and build() hands them to that full
 * constructor. The nested adapter writes and reads tags 1 to 3 and keeps unfamiliar tags in
 * unknownFields. Its redact pass redacts each present nested message and drops the unknown fields.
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

/**
 * The gift card as registered.
 */
public final class RegisterGiftCardResponse extends Message<RegisterGiftCardResponse, RegisterGiftCardResponse.Builder> {
  /**
   * Every constructor registers this adapter with super, so encoding and redaction of any instance
   * go through it.
   */
  public static final ProtoAdapter<RegisterGiftCardResponse> ADAPTER = new ProtoAdapter_RegisterGiftCardResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1. It is null when the decoded bytes carried no status.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Tag 2, the card as the reply describes it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.GiftCard#ADAPTER"
  )
  public final GiftCard gift_card;

  /**
   * The amounts the card can be loaded with.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.giftcards.Preset#ADAPTER"
  )
  public final Preset preset;

  /**
   * Leaves preset null and the unknown-field buffer empty.
   */
  public RegisterGiftCardResponse(Status status, GiftCard gift_card) {
    this(status, gift_card, null, ByteString.EMPTY);
  }

  /**
   * Keeps the supplied unknown fields but still sets no preset. A message made this way and then
   * encoded carries tags 1 and 2 plus those bytes.
   */
  public RegisterGiftCardResponse(Status status, GiftCard gift_card, ByteString unknownFields) {
    this(status, gift_card, null, unknownFields);
  }

  public RegisterGiftCardResponse(Status status, GiftCard gift_card, Preset preset) {
    this(status, gift_card, preset, ByteString.EMPTY);
  }

  /**
   * All other constructors end here, and this is the only place the three fields are assigned.
   */
  public RegisterGiftCardResponse(Status status, GiftCard gift_card, Preset preset,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.gift_card = gift_card;
    this.preset = preset;
  }

  @Override
  public Builder newBuilder() {
    // Copies the field references and the unknown fields into the Builder, so editing one field
    // and rebuilding keeps the rest, including bytes this type cannot interpret.
    Builder builder = new Builder();
    builder.status = status;
    builder.gift_card = gift_card;
    builder.preset = preset;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterGiftCardResponse)) return false;
    RegisterGiftCardResponse o = (RegisterGiftCardResponse) other;
    // Unknown fields count toward equality. A response decoded from bytes with an extra tag will
    // not equal one built with the same three fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(gift_card, o.gift_card)
        && Internal.equals(preset, o.preset);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field once computed. A computed value of 0 looks
    // uncomputed and is worked out again on each call. With status and gift_card null and preset
    // set, only the unknown-field hash and the preset hash contribute, through two multiplications
    // by 37 and one addition.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (gift_card != null ? gift_card.hashCode() : 0);
      result = result * 37 + (preset != null ? preset.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field appends ", name=value". The replace below turns the first ", " into the type
    // prefix, so a reply with only preset set prints as RegisterGiftCardResponse{preset=...}.
    if (status != null) builder.append(", status=").append(status);
    if (gift_card != null) builder.append(", gift_card=").append(gift_card);
    if (preset != null) builder.append(", preset=").append(preset);
    return builder.replace(0, 2, "RegisterGiftCardResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisterGiftCardResponse, Builder> {
    public Status status;

    public GiftCard gift_card;

    public Preset preset;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder gift_card(GiftCard gift_card) {
      this.gift_card = gift_card;
      return this;
    }

    public Builder preset(Preset preset) {
      this.preset = preset;
      return this;
    }

    @Override
    public RegisterGiftCardResponse build() {
      // A null preset passes through unchanged. No field is checked for presence before building.
      return new RegisterGiftCardResponse(status, gift_card, preset, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegisterGiftCardResponse extends ProtoAdapter<RegisterGiftCardResponse> {
    public ProtoAdapter_RegisterGiftCardResponse() {
      // Declared as length-delimited proto2, so it is size-prefixed when nested.
      super(FieldEncoding.LENGTH_DELIMITED, RegisterGiftCardResponse.class, "type.googleapis.com/squareup.client.giftcards.RegisterGiftCardResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RegisterGiftCardResponse value) {
      // Must add up exactly what encode writes, the three tagged fields plus the unknown bytes. A
      // mismatch would break the length prefix of any enclosing message.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + GiftCard.ADAPTER.encodedSizeWithTag(2, value.gift_card)
          + Preset.ADAPTER.encodedSizeWithTag(3, value.preset)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterGiftCardResponse value) throws IOException {
      // Tags go out in order 1, 2, 3, with unknown fields appended after them.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      GiftCard.ADAPTER.encodeWithTag(writer, 2, value.gift_card);
      Preset.ADAPTER.encodeWithTag(writer, 3, value.preset);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterGiftCardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this read to the endMessageAndGetUnknownFields call that closes it.
      long token = reader.beginMessage();
      // -1 from nextTag marks the end. A tag that repeats replaces the earlier decoded value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.gift_card(GiftCard.ADAPTER.decode(reader)); break;
          case 3: builder.preset(Preset.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed and buffered so that re-encoding writes them back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RegisterGiftCardResponse redact(RegisterGiftCardResponse value) {
      // Each present nested message, preset included, is swapped for its redacted form. Fields
      // that are null stay null.
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.gift_card != null) builder.gift_card = GiftCard.ADAPTER.redact(builder.gift_card);
      if (builder.preset != null) builder.preset = Preset.ADAPTER.redact(builder.preset);
      // The unknown fields are removed because their contents are opaque to this adapter.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
