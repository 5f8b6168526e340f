/*
 * Holds a request made of creator details, a phone token and a request token, each optional, and
 * converts it to and from the protobuf wire format through the private adapter exposed as ADAPTER.
 * The public fields are final, so edits go through newBuilder. newBuilder copies all three values
 * and the unknown fields into a mutable Builder, whose build() makes a new instance. Decoding
 * fills a Builder tag by tag and attaches the unknown fields once the message ends. CREATOR reuses
 * ADAPTER for Android parcels, so the wire and parcel forms are the same bytes.
 */
package com.squareup.protos.client.loyalty;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** Texts a buyer their loyalty status. */
public final class SendBuyerLoyaltyStatusRequest extends AndroidMessage<SendBuyerLoyaltyStatusRequest, SendBuyerLoyaltyStatusRequest.Builder> {
  /**
   * Java runs static initializers in textual order. ADAPTER must be declared before CREATOR, which
   * reads it, or CREATOR would be built from null.
   */
  public static final ProtoAdapter<SendBuyerLoyaltyStatusRequest> ADAPTER = new ProtoAdapter_SendBuyerLoyaltyStatusRequest();

  public static final Parcelable.Creator<SendBuyerLoyaltyStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * A nested message at tag 1, encoded length-delimited through its own ADAPTER, which also
   * redacts it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final com.squareup.protos.client.CreatorDetails creator_details;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  /**
   * Creates the message with no unknown fields.
   */
  public SendBuyerLoyaltyStatusRequest(com.squareup.protos.client.CreatorDetails creator_details, String phone_token, String request_token) {
    this(creator_details, phone_token, request_token, ByteString.EMPTY);
  }

  public SendBuyerLoyaltyStatusRequest(com.squareup.protos.client.CreatorDetails creator_details, String phone_token, String request_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.creator_details = creator_details;
    this.phone_token = phone_token;
    this.request_token = request_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.creator_details = creator_details;
    builder.phone_token = phone_token;
    builder.request_token = request_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendBuyerLoyaltyStatusRequest)) return false;
    SendBuyerLoyaltyStatusRequest o = (SendBuyerLoyaltyStatusRequest) other;
    // Unknown bytes are compared first. Internal.equals treats two nulls as equal, so a field
    // absent on both sides matches.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(creator_details, o.creator_details)
        && Internal.equals(phone_token, o.phone_token)
        && Internal.equals(request_token, o.request_token);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, and 0 means it has not been computed, so a
    // true hash of 0 is recomputed on every call. For example, an unknown hash of 5, a creator
    // hash of 2 and both tokens null give ((5 * 37 + 2) * 37 + 0) * 37 + 0 = 256003.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading comma and space. The two tokens print raw,
    // without sanitizing.
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    if (phone_token != null) builder.append(", phone_token=").append(phone_token);
    if (request_token != null) builder.append(", request_token=").append(request_token);
    // The first two characters, the leading comma and space, are replaced by the type name and an
    // opening brace. With no fields the length is 0, so nothing is replaced and the result is
    // SendBuyerLoyaltyStatusRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "SendBuyerLoyaltyStatusRequest{").append('}').toString();
  }

  /**
   * A mutable holder that checks nothing. Fields may be set directly or through the chaining
   * setters, and build() may be called with any of them null.
   */
  public static final class Builder extends Message.Builder<SendBuyerLoyaltyStatusRequest, Builder> {
    public com.squareup.protos.client.CreatorDetails creator_details;

    public String phone_token;

    public String request_token;

    public Builder() {
    }

    public Builder creator_details(com.squareup.protos.client.CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    public Builder phone_token(String phone_token) {
      this.phone_token = phone_token;
      return this;
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    @Override
    public SendBuyerLoyaltyStatusRequest build() {
      return new SendBuyerLoyaltyStatusRequest(creator_details, phone_token, request_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendBuyerLoyaltyStatusRequest extends ProtoAdapter<SendBuyerLoyaltyStatusRequest> {
    public ProtoAdapter_SendBuyerLoyaltyStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendBuyerLoyaltyStatusRequest.class, "type.googleapis.com/squareup.client.loyalty.SendBuyerLoyaltyStatusRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendBuyerLoyaltyStatusRequest value) {
      // The size is the sum of each field's tagged size plus the unknown bytes, and null fields
      // add 0. It must equal the bytes encode writes, because length-delimited framing relies on
      // it. For example, a 4-byte phone token adds 6.
      return 0
          + com.squareup.protos.client.CreatorDetails.ADAPTER.encodedSizeWithTag(1, value.creator_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendBuyerLoyaltyStatusRequest value) throws IOException {
      // Writes tags 1 to 3 in order, skipping nulls, and then appends the unknown bytes unchanged.
      com.squareup.protos.client.CreatorDetails.ADAPTER.encodeWithTag(writer, 1, value.creator_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendBuyerLoyaltyStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that must be passed back to endMessageAndGetUnknownFields
      // once nextTag reports -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so the last value read wins and nested creator
          // details are replaced, not merged.
          case 1: builder.creator_details(com.squareup.protos.client.CreatorDetails.ADAPTER.decode(reader)); break;
          case 2: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          // Unlisted tags are read and kept by the reader instead of failing the decode, so they
          // survive a decode followed by an encode.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendBuyerLoyaltyStatusRequest redact(SendBuyerLoyaltyStatusRequest value) {
      // newBuilder copies the unknown fields in, so clearUnknownFields must run after it. Only
      // creator_details is redacted, and both token strings are kept as they are.
      Builder builder = value.newBuilder();
      if (builder.creator_details != null) builder.creator_details = com.squareup.protos.client.CreatorDetails.ADAPTER.redact(builder.creator_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
