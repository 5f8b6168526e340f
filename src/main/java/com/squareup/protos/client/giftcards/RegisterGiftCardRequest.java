/*
 * Describes a request to register a swiped or keyed gift card. It carries a merchant token string,
 * the card's data and an id pair for the sale line, as an immutable proto2 message. Callers either
 * pass all three values to a constructor or set them on Builder and call build(). newBuilder()
 * copies the values back into a Builder. The nested adapter sizes, writes and reads tags 1 to 3 in
 * that order and keeps any other tags as unknown fields. Its redact pass rewrites only the two
 * nested messages: merchant_token is kept as it is and unknown fields are dropped.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardData;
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
 * Registers (activates) a swiped or keyed gift card for the merchant, tied to the itemization
 * that sells it.
 */
public final class RegisterGiftCardRequest extends Message<RegisterGiftCardRequest, RegisterGiftCardRequest.Builder> {
  /**
   * This shared adapter is handed to super by every constructor, so all instances use it for
   * encoding and redaction.
   */
  public static final ProtoAdapter<RegisterGiftCardRequest> ADAPTER = new ProtoAdapter_RegisterGiftCardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, a plain string. It is left unchanged by redact and is passed through Internal.sanitize
   * when printed.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Tag 2. The card's own adapter decides what redaction removes from it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
  )
  public final CardData gift_card_data;

  /**
   * Tag 3 links the registration to the line that sells the card. It is null when the tag was not
   * present.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  public RegisterGiftCardRequest(String merchant_token, CardData gift_card_data, IdPair itemization_id_pair) {
    // Uses an empty unknown-field buffer, so encoding emits only the three declared tags.
    this(merchant_token, gift_card_data, itemization_id_pair, ByteString.EMPTY);
  }

  public RegisterGiftCardRequest(String merchant_token, CardData gift_card_data, IdPair itemization_id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.gift_card_data = gift_card_data;
    this.itemization_id_pair = itemization_id_pair;
  }

  @Override
  public Builder newBuilder() {
    // All three references and the unknown fields move into the Builder, so a builder-and-build
    // round trip reproduces an equal message.
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.gift_card_data = gift_card_data;
    builder.itemization_id_pair = itemization_id_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterGiftCardRequest)) return false;
    RegisterGiftCardRequest o = (RegisterGiftCardRequest) other;
    // Equality checks the unknown bytes first and then each field with null-tolerant comparison.
    // Two requests that both lack itemization_id_pair still match on that field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(gift_card_data, o.gift_card_data)
        && Internal.equals(itemization_id_pair, o.itemization_id_pair);
  }

  @Override
  public int hashCode() {
    // The computed hash is stored in the inherited field and reused later. A result of 0 cannot be
    // told apart from "not computed", so it is recalculated each time. Each field is folded in as
    // result * 37 + fieldHash, with a null field contributing 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (gift_card_data != null ? gift_card_data.hashCode() : 0);
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only the token string is sanitized. The nested messages print through their own toString.
    // With just merchant_token set, the output has the form
    // RegisterGiftCardRequest{merchant_token=...}, because the replace below turns the leading ",
    // " into the type prefix.
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (gift_card_data != null) builder.append(", gift_card_data=").append(gift_card_data);
    if (itemization_id_pair != null) builder.append(", itemization_id_pair=").append(itemization_id_pair);
    return builder.replace(0, 2, "RegisterGiftCardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisterGiftCardRequest, Builder> {
    public String merchant_token;

    public CardData gift_card_data;

    public IdPair itemization_id_pair;

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder gift_card_data(CardData gift_card_data) {
      this.gift_card_data = gift_card_data;
      return this;
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    @Override
    public RegisterGiftCardRequest build() {
      // Builds even when every field is null, since none is required here.
      return new RegisterGiftCardRequest(merchant_token, gift_card_data, itemization_id_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegisterGiftCardRequest extends ProtoAdapter<RegisterGiftCardRequest> {
    public ProtoAdapter_RegisterGiftCardRequest() {
      // Declared as a length-delimited proto2 message, so it is size-prefixed wherever it is
      // nested.
      super(FieldEncoding.LENGTH_DELIMITED, RegisterGiftCardRequest.class, "type.googleapis.com/squareup.client.giftcards.RegisterGiftCardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RegisterGiftCardRequest value) {
      // Sums the same three tagged sizes that encode writes, plus the raw unknown bytes. Changing
      // one method without the other would corrupt any enclosing length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
          + CardData.ADAPTER.encodedSizeWithTag(2, value.gift_card_data)
          + IdPair.ADAPTER.encodedSizeWithTag(3, value.itemization_id_pair)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterGiftCardRequest value) throws IOException {
      // Fields go out in tag order 1, 2, 3, and the buffered unknown fields follow after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      CardData.ADAPTER.encodeWithTag(writer, 2, value.gift_card_data);
      IdPair.ADAPTER.encodeWithTag(writer, 3, value.itemization_id_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterGiftCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Pairs with endMessageAndGetUnknownFields below, which needs this token to finish the
      // nested read.
      long token = reader.beginMessage();
      // The loop ends when nextTag reports -1. A repeated tag overwrites the earlier value through
      // its setter rather than merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_card_data(CardData.ADAPTER.decode(reader)); break;
          case 3: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are consumed and saved so they can be written back unchanged.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RegisterGiftCardRequest redact(RegisterGiftCardRequest value) {
      // Starting from newBuilder keeps merchant_token exactly as it was, while the two message
      // fields are redacted below.
      Builder builder = value.newBuilder();
      // Each nested message is redacted only when present, so a null field is never passed to its
      // adapter.
      if (builder.gift_card_data != null) builder.gift_card_data = CardData.ADAPTER.redact(builder.gift_card_data);
      if (builder.itemization_id_pair != null) builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
