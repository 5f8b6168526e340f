/*
 * Holds the list of coupon tokens a client asks to void, as an immutable proto2 message with a
 * Builder and a nested adapter. The Builder collects tokens, and build hands them to the
 * constructor along with any unknown fields. ProtoAdapter_VoidCouponsRequest reads bytes by
 * appending each tag-1 string to a fresh Builder, and writes them back in list order. CREATOR
 * reuses ADAPTER, so Android parceling sends the proto bytes.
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

/** Voids coupons a customer holds. */
public final class VoidCouponsRequest extends AndroidMessage<VoidCouponsRequest, VoidCouponsRequest.Builder> {
  public static final ProtoAdapter<VoidCouponsRequest> ADAPTER = new ProtoAdapter_VoidCouponsRequest();

  public static final Parcelable.Creator<VoidCouponsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Repeated string at tag 1. Each token is its own tag-1 record, so order is kept and an empty
   * list encodes to zero bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> coupon_tokens;

  /**
   * Convenience form that starts with no unknown fields.
   */
  public VoidCouponsRequest(List<String> coupon_tokens) {
    this(coupon_tokens, ByteString.EMPTY);
  }

  public VoidCouponsRequest(List<String> coupon_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_tokens = Internal.immutableCopyOf("coupon_tokens", coupon_tokens);
  }

  /**
   * The builder receives its own mutable list from Internal.copyOf, so adding tokens to the
   * builder leaves this message's list unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_tokens = Internal.copyOf(coupon_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoidCouponsRequest)) return false;
    VoidCouponsRequest o = (VoidCouponsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_tokens, o.coupon_tokens);
  }

  /**
   * Cached in the base-class hashCode field, with 0 meaning uncomputed. With unknown-field hash h
   * and no tokens, the result is 37h + 1, since an empty List hashes to 1.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon_tokens != null ? coupon_tokens.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading comma and space, then the first two characters
   * are swapped for the class prefix. Math.min keeps this working when nothing was appended.
   * Tokens [a, b] print as VoidCouponsRequest{coupon_tokens=[a, b]}, and no tokens print as
   * VoidCouponsRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!coupon_tokens.isEmpty()) builder.append(", coupon_tokens=").append(coupon_tokens);
    return builder.replace(0, Math.min(2, builder.length()), "VoidCouponsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoidCouponsRequest, Builder> {
    public List<String> coupon_tokens;

    /**
     * Starts with a mutable list because decode adds each token straight into it.
     */
    public Builder() {
      coupon_tokens = Internal.newMutableList();
    }

    /**
     * Stores the caller's list itself, after checking that it holds no null element.
     */
    public Builder coupon_tokens(List<String> coupon_tokens) {
      Internal.checkElementsNotNull(coupon_tokens);
      this.coupon_tokens = coupon_tokens;
      return this;
    }

    @Override
    public VoidCouponsRequest build() {
      return new VoidCouponsRequest(coupon_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoidCouponsRequest extends ProtoAdapter<VoidCouponsRequest> {
    public ProtoAdapter_VoidCouponsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, VoidCouponsRequest.class, "type.googleapis.com/squareup.client.loyalty.VoidCouponsRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VoidCouponsRequest value) {
      return 0
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.coupon_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoidCouponsRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.coupon_tokens);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * beginMessage returns a token that endMessageAndGetUnknownFields needs in order to close the
     * message and return the bytes of unrecognized tags. nextTag returns -1 once the message ends.
     */
    @Override
    public VoidCouponsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.coupon_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Rebuilds the message from its own builder with the unknown fields cleared.
     */
    @Override
    public VoidCouponsRequest redact(VoidCouponsRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
