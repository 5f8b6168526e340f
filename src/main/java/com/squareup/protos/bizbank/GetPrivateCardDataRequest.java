/*
 * Carries one optional string, card_token, as protobuf field 1 of a request message, and converts
 * it to and from the wire format. Instances are immutable: the Builder collects values and build()
 * freezes them together with any unknown fields. The nested adapter drives encoding, decoding and
 * redaction through that same Builder.
 */
package com.squareup.protos.bizbank;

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

/** Asks for a card's full number, security code and expiry. */
public final class GetPrivateCardDataRequest extends AndroidMessage<GetPrivateCardDataRequest, GetPrivateCardDataRequest.Builder> {
  /**
   * Shared adapter used by the constructor, by CREATOR for Parcel round trips and by any caller
   * encoding or decoding this message. Static fields start in textual order, so it exists before
   * CREATOR reads it.
   */
  public static final ProtoAdapter<GetPrivateCardDataRequest> ADAPTER = new ProtoAdapter_GetPrivateCardDataRequest();

  public static final Parcelable.Creator<GetPrivateCardDataRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String card_token;

  public GetPrivateCardDataRequest(String card_token) {
    this(card_token, ByteString.EMPTY);
  }

  public GetPrivateCardDataRequest(String card_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card_token = card_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card_token = card_token;
    // Unknown fields are copied so that a round trip through the builder keeps tags this class
    // does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPrivateCardDataRequest)) return false;
    GetPrivateCardDataRequest o = (GetPrivateCardDataRequest) other;
    // Unknown fields take part in equality, so two requests with the same token but different
    // unread tags compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card_token, o.card_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (card_token != null ? card_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (card_token != null) builder.append(", card_token=").append(card_token);
    // Each present field is appended with a leading ", " and the first two characters are then
    // replaced by the class name and brace: token abc gives
    // GetPrivateCardDataRequest{card_token=abc}, and no token gives GetPrivateCardDataRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "GetPrivateCardDataRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPrivateCardDataRequest, Builder> {
    public String card_token;

    public Builder() {
    }

    public Builder card_token(String card_token) {
      this.card_token = card_token;
      return this;
    }

    @Override
    public GetPrivateCardDataRequest build() {
      return new GetPrivateCardDataRequest(card_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPrivateCardDataRequest extends ProtoAdapter<GetPrivateCardDataRequest> {
    public ProtoAdapter_GetPrivateCardDataRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPrivateCardDataRequest.class, "type.googleapis.com/squareup.bizbank.GetPrivateCardDataRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetPrivateCardDataRequest value) {
      int size = 0;
      // A null token adds 0 bytes, because Wire skips absent optional fields.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPrivateCardDataRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPrivateCardDataRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; any tag other than 1 is stored as
      // an unknown field rather than dropped.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.card_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetPrivateCardDataRequest redact(GetPrivateCardDataRequest value) {
      Builder builder = value.newBuilder();
      // Redaction only strips unknown fields; card_token is carried over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
