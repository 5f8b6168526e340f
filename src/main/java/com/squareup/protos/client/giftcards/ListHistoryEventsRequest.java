/*
 * Carries a request for a gift card's history: a gift card token string and an optional int32
 * size, where null means unset. The immutable message is built through its Builder. ADAPTER
 * encodes tag 1, then tag 2, then any kept unknown bytes, and it decodes by filling a Builder per
 * tag. Its redact only removes the unknown bytes, because neither field is a nested message.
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
 * Asks for a gift card's history, newest first.
 */
public final class ListHistoryEventsRequest extends Message<ListHistoryEventsRequest, ListHistoryEventsRequest.Builder> {
  public static final ProtoAdapter<ListHistoryEventsRequest> ADAPTER = new ProtoAdapter_ListHistoryEventsRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gift_card_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer size;

  /**
   * This convenience form starts with no unknown fields.
   */
  public ListHistoryEventsRequest(String gift_card_token, Integer size) {
    this(gift_card_token, size, ByteString.EMPTY);
  }

  public ListHistoryEventsRequest(String gift_card_token, Integer size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gift_card_token = gift_card_token;
    this.size = size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gift_card_token = gift_card_token;
    builder.size = size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListHistoryEventsRequest)) return false;
    ListHistoryEventsRequest o = (ListHistoryEventsRequest) other;
    // Unknown bytes are compared first, then both fields with null-safe checks, so a null size
    // differs from any set size, including zero.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gift_card_token, o.gift_card_token)
        && Internal.equals(size, o.size);
  }

  @Override
  public int hashCode() {
    // The hash is cached, and zero marks it as not yet computed; each field adds 37 times the
    // running total plus its own hash, or 0 when null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (gift_card_token != null ? gift_card_token.hashCode() : 0);
      result = result * 37 + (size != null ? size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The token string passes through Internal.sanitize before it is appended, while size prints
    // as a plain integer.
    if (gift_card_token != null) builder.append(", gift_card_token=").append(Internal.sanitize(gift_card_token));
    if (size != null) builder.append(", size=").append(size);
    // The leading comma and space of the first present field are overwritten by the type name, so
    // only size 20 gives ListHistoryEventsRequest{size=20}.
    return builder.replace(0, 2, "ListHistoryEventsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListHistoryEventsRequest, Builder> {
    public String gift_card_token;

    public Integer size;

    public Builder() {
    }

    public Builder gift_card_token(String gift_card_token) {
      this.gift_card_token = gift_card_token;
      return this;
    }

    public Builder size(Integer size) {
      this.size = size;
      return this;
    }

    @Override
    public ListHistoryEventsRequest build() {
      return new ListHistoryEventsRequest(gift_card_token, size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListHistoryEventsRequest extends ProtoAdapter<ListHistoryEventsRequest> {
    public ProtoAdapter_ListHistoryEventsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListHistoryEventsRequest.class, "type.googleapis.com/squareup.client.giftcards.ListHistoryEventsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListHistoryEventsRequest value) {
      // An unset field adds no bytes. A set size is a varint, so 20 takes one value byte after its
      // one key byte, while a negative int32 is sign-extended to ten value bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.gift_card_token)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.size)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListHistoryEventsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gift_card_token);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.size);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListHistoryEventsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order; a repeated tag keeps its last value, and -1 ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.gift_card_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.size(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are kept by the reader and attached to the built request below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListHistoryEventsRequest redact(ListHistoryEventsRequest value) {
      // Both fields are copied unchanged; only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
