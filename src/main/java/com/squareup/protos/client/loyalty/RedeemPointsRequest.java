/*
 * Describes one points redemption as three optional strings: which reward definition to spend on,
 * the phone that identifies the customer, and a request token. Construction, newBuilder() and the
 * Builder move the three strings and any unknown fields between the immutable message and a
 * mutable copy. ADAPTER writes and reads them as tags 1 to 3 in that order, and CREATOR parcels
 * the same encoded bytes on Android.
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

/** Spends points on a reward for the customer of a phone; the request token makes it happen once. */
public final class RedeemPointsRequest extends AndroidMessage<RedeemPointsRequest, RedeemPointsRequest.Builder> {
  public static final ProtoAdapter<RedeemPointsRequest> ADAPTER = new ProtoAdapter_RedeemPointsRequest();

  public static final Parcelable.Creator<RedeemPointsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_definition_token;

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
   * Leaves unknownFields empty and checks no argument, so any of the three tokens may be null and
   * is then left off the wire.
   */
  public RedeemPointsRequest(String coupon_definition_token, String phone_token, String request_token) {
    this(coupon_definition_token, phone_token, request_token, ByteString.EMPTY);
  }

  public RedeemPointsRequest(String coupon_definition_token, String phone_token, String request_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_definition_token = coupon_definition_token;
    this.phone_token = phone_token;
    this.request_token = request_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_definition_token = coupon_definition_token;
    builder.phone_token = phone_token;
    builder.request_token = request_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RedeemPointsRequest)) return false;
    RedeemPointsRequest o = (RedeemPointsRequest) other;
    // Unknown fields take part in equality and are compared first. The three tokens are compared
    // null-safely, so two requests that differ only in request_token are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_definition_token, o.coupon_definition_token)
        && Internal.equals(phone_token, o.phone_token)
        && Internal.equals(request_token, o.request_token);
  }

  @Override
  public int hashCode() {
    // Uses the cached value from Message when it is nonzero. Otherwise it folds in the
    // unknown-field hash and then the three tokens in order, multiplying by 37 at each step.
    // Swapping the values of phone_token and request_token therefore generally gives a different
    // hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon_definition_token != null ? coupon_definition_token.hashCode() : 0);
      result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every set token is printed in full, phone_token included, and unset ones are skipped. The
    // first ", " is replaced by the prefix, which gives RedeemPointsRequest{} when no token is
    // set.
    StringBuilder builder = new StringBuilder();
    if (coupon_definition_token != null) builder.append(", coupon_definition_token=").append(coupon_definition_token);
    if (phone_token != null) builder.append(", phone_token=").append(phone_token);
    if (request_token != null) builder.append(", request_token=").append(request_token);
    return builder.replace(0, Math.min(2, builder.length()), "RedeemPointsRequest{").append('}').toString();
  }

  /**
   * Mutable and without locking. Each setter returns this so calls chain, and build() checks
   * nothing, so unset tokens stay null in the message.
   */
  public static final class Builder extends Message.Builder<RedeemPointsRequest, Builder> {
    public String coupon_definition_token;

    public String phone_token;

    public String request_token;

    public Builder() {
    }

    public Builder coupon_definition_token(String coupon_definition_token) {
      this.coupon_definition_token = coupon_definition_token;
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
    public RedeemPointsRequest build() {
      return new RedeemPointsRequest(coupon_definition_token, phone_token, request_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RedeemPointsRequest extends ProtoAdapter<RedeemPointsRequest> {
    public ProtoAdapter_RedeemPointsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RedeemPointsRequest.class, "type.googleapis.com/squareup.client.loyalty.RedeemPointsRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RedeemPointsRequest value) {
      // Sums the tagged size of each token plus the raw unknown bytes. A null token adds 0,
      // matching encode, which writes nothing for it.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_definition_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RedeemPointsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_definition_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RedeemPointsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tags 1 to 3 decode as strings; if a tag repeats, the later setter call overwrites the
          // earlier value.
          case 1: builder.coupon_definition_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          // The reader keeps other tags, and they are attached to the Builder after the loop, so
          // they survive a re-encode.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RedeemPointsRequest redact(RedeemPointsRequest value) {
      // Nothing here is marked redacted, so the tokens, phone_token included, come back unchanged
      // and only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
