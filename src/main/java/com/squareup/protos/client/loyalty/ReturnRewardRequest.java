/*
 * Asks for a reward that was turned into a coupon to be given back, identified only by its coupon
 * token. The single optional string moves between the immutable message and its Builder through
 * newBuilder() and build(), with unknown fields carried along. ADAPTER encodes it as tag 1
 * followed by any unknown bytes and decodes it back through a Builder. CREATOR parcels that same
 * encoding on Android.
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

/** Gives back the reward that became a coupon. */
public final class ReturnRewardRequest extends AndroidMessage<ReturnRewardRequest, ReturnRewardRequest.Builder> {
  public static final ProtoAdapter<ReturnRewardRequest> ADAPTER = new ProtoAdapter_ReturnRewardRequest();

  public static final Parcelable.Creator<ReturnRewardRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_token;

  /**
   * Convenience form with no unknown fields; coupon_token may be null, and the message then
   * encodes to no bytes at all.
   */
  public ReturnRewardRequest(String coupon_token) {
    this(coupon_token, ByteString.EMPTY);
  }

  public ReturnRewardRequest(String coupon_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_token = coupon_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_token = coupon_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReturnRewardRequest)) return false;
    ReturnRewardRequest o = (ReturnRewardRequest) other;
    // Equal only when both the unknown bytes and the coupon token match; a null token equals only
    // another null token.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_token, o.coupon_token);
  }

  @Override
  public int hashCode() {
    // Recomputed only while the inherited cache is 0. Token c with unknown-field hash u gives u*37
    // plus the string's hashCode, and a null token gives u*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon_token != null ? coupon_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (coupon_token != null) builder.append(", coupon_token=").append(coupon_token);
    // With no token set the builder is empty, so nothing is replaced and the output is
    // ReturnRewardRequest{}; otherwise the leading ", " becomes the prefix.
    return builder.replace(0, Math.min(2, builder.length()), "ReturnRewardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReturnRewardRequest, Builder> {
    public String coupon_token;

    public Builder() {
    }

    public Builder coupon_token(String coupon_token) {
      this.coupon_token = coupon_token;
      return this;
    }

    @Override
    public ReturnRewardRequest build() {
      return new ReturnRewardRequest(coupon_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReturnRewardRequest extends ProtoAdapter<ReturnRewardRequest> {
    public ProtoAdapter_ReturnRewardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ReturnRewardRequest.class, "type.googleapis.com/squareup.client.loyalty.ReturnRewardRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReturnRewardRequest value) {
      // Must equal what encode writes: the tag-1 string, or nothing when the token is null, plus
      // the unknown bytes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReturnRewardRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReturnRewardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag 1 keeps the last string, and every other
      // tag is saved as unknown and attached after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.coupon_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReturnRewardRequest redact(ReturnRewardRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
