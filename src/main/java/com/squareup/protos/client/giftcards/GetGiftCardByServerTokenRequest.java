/*
 * Identifies one gift card for lookup by two optional strings, a merchant token at tag 1 and the
 * card's server token at tag 2. It moves through protobuf bytes with Wire. Instances are
 * immutable, and edits go through newBuilder and Builder.build, which carry unknown fields along.
 * The nested adapter encodes the two strings and then the unknown bytes, and decodes them back
 * into a Builder. It redacts by dropping only the unknown bytes.
 */
package com.squareup.protos.client.giftcards;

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
 * Looks a gift card up (with its balance) by its server token.
 */
public final class GetGiftCardByServerTokenRequest extends Message<GetGiftCardByServerTokenRequest, GetGiftCardByServerTokenRequest.Builder> {
  /**
   * Shared adapter; the constructor passes it to Message, so encoding any instance goes through
   * it.
   */
  public static final ProtoAdapter<GetGiftCardByServerTokenRequest> ADAPTER = new ProtoAdapter_GetGiftCardByServerTokenRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers here must stay in step with the case labels in decode and the tags used in
   * encode and encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gift_card_server_token;

  /**
   * Builds a request with no unknown fields; either token may be null, and a null one is left out
   * when encoding.
   */
  public GetGiftCardByServerTokenRequest(String merchant_token, String gift_card_server_token) {
    this(merchant_token, gift_card_server_token, ByteString.EMPTY);
  }

  public GetGiftCardByServerTokenRequest(String merchant_token, String gift_card_server_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.gift_card_server_token = gift_card_server_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Strings are immutable, so sharing the references with the builder is enough.
    builder.merchant_token = merchant_token;
    builder.gift_card_server_token = gift_card_server_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGiftCardByServerTokenRequest)) return false;
    GetGiftCardByServerTokenRequest o = (GetGiftCardByServerTokenRequest) other;
    // Unknown bytes are compared first, then both tokens with null-safe equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(gift_card_server_token, o.gift_card_server_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With merchant_token "a" (hash 97), a null server token and unknown fields hashing to h,
      // the result is (h*37+97)*37+0.
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (gift_card_server_token != null ? gift_card_server_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Values pass through Internal.sanitize before they are appended.
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (gift_card_server_token != null) builder.append(", gift_card_server_token=").append(Internal.sanitize(gift_card_server_token));
    // Drops the leading comma and space; with both fields set the text reads
    // "GetGiftCardByServerTokenRequest{merchant_token=..., gift_card_server_token=...}".
    return builder.replace(0, 2, "GetGiftCardByServerTokenRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGiftCardByServerTokenRequest, Builder> {
    public String merchant_token;

    public String gift_card_server_token;

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder gift_card_server_token(String gift_card_server_token) {
      this.gift_card_server_token = gift_card_server_token;
      return this;
    }

    @Override
    public GetGiftCardByServerTokenRequest build() {
      // Unknown fields gathered in the builder are attached to the message.
      return new GetGiftCardByServerTokenRequest(merchant_token, gift_card_server_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGiftCardByServerTokenRequest extends ProtoAdapter<GetGiftCardByServerTokenRequest> {
    public ProtoAdapter_GetGiftCardByServerTokenRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGiftCardByServerTokenRequest.class, "type.googleapis.com/squareup.client.giftcards.GetGiftCardByServerTokenRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetGiftCardByServerTokenRequest value) {
      // Each non-null string costs its tag, a length prefix and its bytes; the total must match
      // encode byte for byte.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.gift_card_server_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGiftCardByServerTokenRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_card_server_token);
      // Unknown bytes are written after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGiftCardByServerTokenRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_card_server_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are kept by the reader and restored after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGiftCardByServerTokenRequest redact(GetGiftCardByServerTokenRequest value) {
      Builder builder = value.newBuilder();
      // Neither token is marked redacted, so only the unknown bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
