/*
 * Carries the answer to a coupon lookup as a Wire protocol-buffer message: an optional Status
 * under tag 1, any number of Coupon entries under tag 2, and an optional LookupFailureReason under
 * tag 3, which itself holds a ReasonType and two ISO8601Date times. Each message is immutable. To
 * change one, call newBuilder(), which sets a Builder's fields from the message, and then build(),
 * which makes a new message. Each type's ADAPTER handles bytes. decode fills a Builder tag by tag
 * and calls build(). encode writes fields in tag order, then the saved unknown-field bytes. redact
 * rebuilds through the Builder with unknown fields cleared.
 */
package com.squareup.protos.client.coupons;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.Status;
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

/**
 * The coupons a code names, or why there are none.
 */
public final class LookupCouponsResponse extends Message<LookupCouponsResponse, LookupCouponsResponse.Builder> {
  /**
   * Passed to Message through super in both constructors, and used for every encode, decode and
   * redact of this type; it calls the Status, Coupon and LookupFailureReason adapters field by
   * field.
   */
  public static final ProtoAdapter<LookupCouponsResponse> ADAPTER = new ProtoAdapter_LookupCouponsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; null when the field was absent in the decoded bytes, and equals, hashCode and toString
   * all accept that null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Tag 2, repeated: decode adds one element per occurrence, in the order read. hashCode and
   * toString call methods on it directly, so it must never be null; an empty list means no coupons
   * and is left out of toString.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.coupons.Coupon#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Coupon> coupon;

  /**
   * Tag 3, a nested message rather than an enum, so decode reads it without the unknown-constant
   * fallback used for ReasonType below.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.coupons.LookupCouponsResponse$LookupFailureReason#ADAPTER"
  )
  public final LookupCouponsResponse.LookupFailureReason reason;

  /**
   * Same as the four-argument form with no unknown-field bytes.
   */
  public LookupCouponsResponse(Status status, List<Coupon> coupon, LookupCouponsResponse.LookupFailureReason reason) {
    this(status, coupon, reason, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this type doesn't know; Message keeps them, and
   * encode writes them back after the known fields.
   */
  public LookupCouponsResponse(Status status, List<Coupon> coupon, LookupCouponsResponse.LookupFailureReason reason, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.coupon = Internal.immutableCopyOf("coupon", coupon);
    this.reason = reason;
  }

  @Override
  public Builder newBuilder() {
    // Moves every field, including the unknown-field bytes, into the new Builder, so build() on an
    // unchanged builder gives a message equal to this one.
    Builder builder = new Builder();
    builder.status = status;
    builder.coupon = Internal.copyOf(coupon);
    builder.reason = reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LookupCouponsResponse)) return false;
    LookupCouponsResponse o = (LookupCouponsResponse) other;
    // Unknown fields take part in equality: two responses with the same status, coupons and reason
    // are unequal if only one of them kept an unrecognized tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(coupon, o.coupon)
        && Internal.equals(reason, o.reason);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from Message that caches the result, with 0 meaning not yet
    // computed; the fields are final, so a cached value stays valid. A hash that really comes out
    // as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null giving 0. With
      // unknown-field hash h, status null, no coupons (an empty List hashes to 1) and reason null,
      // the result is ((h*37+0)*37+1)*37+0, wrapping on int overflow.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + coupon.hashCode();
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!coupon.isEmpty()) builder.append(", coupon=").append(coupon);
    if (reason != null) builder.append(", reason=").append(reason);
    // Each present field is appended after ", ", and replace(0, 2, ...) swaps the first separator
    // for the type name. For example, status S alone becomes ", status=S" and then
    // "LookupCouponsResponse{status=S}". With nothing set the buffer is empty,
    // StringBuilder.replace clamps the end to the length, and the result is
    // "LookupCouponsResponse{}".
    return builder.replace(0, 2, "LookupCouponsResponse{").append('}').toString();
  }

  /**
   * Mutable holder; decode and redact set its public fields directly as well as through the
   * setters.
   */
  public static final class Builder extends Message.Builder<LookupCouponsResponse, Builder> {
    public Status status;

    public List<Coupon> coupon;

    public LookupCouponsResponse.LookupFailureReason reason;

    public Builder() {
      // Starts with an empty mutable list so that decode can call builder.coupon.add for each
      // tag-2 entry without a null check.
      coupon = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * Stores the caller's list object itself once Internal.checkElementsNotNull has looked at it,
     * so later add calls through builder.coupon go into that same list.
     */
    public Builder coupon(List<Coupon> coupon) {
      Internal.checkElementsNotNull(coupon);
      this.coupon = coupon;
      return this;
    }

    public Builder reason(LookupCouponsResponse.LookupFailureReason reason) {
      this.reason = reason;
      return this;
    }

    @Override
    public LookupCouponsResponse build() {
      // buildUnknownFields() gathers the bytes added through addUnknownFields so they reach the
      // new message.
      return new LookupCouponsResponse(status, coupon, reason, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LookupCouponsResponse extends ProtoAdapter<LookupCouponsResponse> {
    public ProtoAdapter_LookupCouponsResponse() {
      // LENGTH_DELIMITED because a message is written as a length followed by its bytes when
      // nested; the type-URL string names this type, and PROTO_2 marks the schema syntax.
      super(FieldEncoding.LENGTH_DELIMITED, LookupCouponsResponse.class, "type.googleapis.com/squareup.client.coupons.LookupCouponsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LookupCouponsResponse value) {
      // Must equal exactly what encode writes, because a parent message writes this number as the
      // length prefix; the unknown-field bytes are counted at their raw size.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Coupon.ADAPTER.asRepeated().encodedSizeWithTag(2, value.coupon)
          + LookupCouponsResponse.LookupFailureReason.ADAPTER.encodedSizeWithTag(3, value.reason)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LookupCouponsResponse value) throws IOException {
      // Writes tags 1, 2 and 3 in that order, then the saved unknown-field bytes unchanged.
      // Unknown tags therefore survive a decode and re-encode, though they always come last
      // whatever their number.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.coupon);
      LookupCouponsResponse.LookupFailureReason.ADAPTER.encodeWithTag(writer, 3, value.reason);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LookupCouponsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
      // loop, which returns the fields that readUnknownField kept.
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message. A tag seen twice is handled each time: a
      // later status or reason replaces the earlier one, while each tag-2 entry adds one more
      // coupon.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.coupon.add(Coupon.ADAPTER.decode(reader)); break;
          case 3: builder.reason(LookupCouponsResponse.LookupFailureReason.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1–3 are read and kept rather than dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LookupCouponsResponse redact(LookupCouponsResponse value) {
      // Starts from a builder holding every field, then redacts the nested status, each coupon
      // through Coupon.ADAPTER, and the reason. Unknown fields are dropped entirely; what each
      // nested redact removes is up to that type.
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.coupon = Internal.redactElements(builder.coupon, Coupon.ADAPTER);
      if (builder.reason != null) builder.reason = LookupCouponsResponse.LookupFailureReason.ADAPTER.redact(builder.reason);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Why a code gave no usable coupon, and when that happened.
   */
  public static final class LookupFailureReason extends Message<LookupFailureReason, LookupFailureReason.Builder> {
    /**
     * Used by the parent's adapter for tag 3 and by this type's own constructors.
     */
    public static final ProtoAdapter<LookupFailureReason> ADAPTER = new ProtoAdapter_LookupFailureReason();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1. If the wire holds a number that has no ReasonType constant, this stays null and the
     * number is kept as an unknown field instead (see decode).
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.coupons.LookupCouponsResponse$LookupFailureReason$ReasonType#ADAPTER"
    )
    public final LookupCouponsResponse.LookupFailureReason.ReasonType type;

    /**
     * Tag 2. Nothing here ties redeemed_at to REDEEMED or expired_at to EXPIRED; both dates are
     * set and read independently of type.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date redeemed_at;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date expired_at;

    public LookupFailureReason(LookupCouponsResponse.LookupFailureReason.ReasonType type, ISO8601Date redeemed_at, ISO8601Date expired_at) {
      this(type, redeemed_at, expired_at, ByteString.EMPTY);
    }

    public LookupFailureReason(LookupCouponsResponse.LookupFailureReason.ReasonType type, ISO8601Date redeemed_at, ISO8601Date expired_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.type = type;
      this.redeemed_at = redeemed_at;
      this.expired_at = expired_at;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.type = type;
      builder.redeemed_at = redeemed_at;
      builder.expired_at = expired_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LookupFailureReason)) return false;
      LookupFailureReason o = (LookupFailureReason) other;
      // As with the outer message, differing unknown fields make two otherwise equal reasons
      // unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(type, o.type)
          && Internal.equals(redeemed_at, o.redeemed_at)
          && Internal.equals(expired_at, o.expired_at);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Same 37-multiplier scheme and 0-means-uncomputed cache as the outer hashCode, with null
        // fields adding 0.
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + (redeemed_at != null ? redeemed_at.hashCode() : 0);
        result = result * 37 + (expired_at != null ? expired_at.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (type != null) builder.append(", type=").append(type);
      if (redeemed_at != null) builder.append(", redeemed_at=").append(redeemed_at);
      if (expired_at != null) builder.append(", expired_at=").append(expired_at);
      // With only type EXPIRED set, the output is "LookupFailureReason{type=EXPIRED}"; with
      // nothing set, it is "LookupFailureReason{}".
      return builder.replace(0, 2, "LookupFailureReason{").append('}').toString();
    }

    /**
     * Has no list field, so the constructor sets nothing up, and every field starts null.
     */
    public static final class Builder extends Message.Builder<LookupFailureReason, Builder> {
      public LookupCouponsResponse.LookupFailureReason.ReasonType type;

      public ISO8601Date redeemed_at;

      public ISO8601Date expired_at;

      public Builder() {
      }

      public Builder type(LookupCouponsResponse.LookupFailureReason.ReasonType type) {
        this.type = type;
        return this;
      }

      public Builder redeemed_at(ISO8601Date redeemed_at) {
        this.redeemed_at = redeemed_at;
        return this;
      }

      public Builder expired_at(ISO8601Date expired_at) {
        this.expired_at = expired_at;
        return this;
      }

      @Override
      public LookupFailureReason build() {
        return new LookupFailureReason(type, redeemed_at, expired_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LookupFailureReason extends ProtoAdapter<LookupFailureReason> {
      public ProtoAdapter_LookupFailureReason() {
        super(FieldEncoding.LENGTH_DELIMITED, LookupFailureReason.class, "type.googleapis.com/squareup.client.coupons.LookupCouponsResponse.LookupFailureReason", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(LookupFailureReason value) {
        // Must match encode byte for byte, since the parent uses this as the length prefix for tag
        // 3.
        return LookupCouponsResponse.LookupFailureReason.ReasonType.ADAPTER.encodedSizeWithTag(1, value.type)
            + ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.redeemed_at)
            + ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.expired_at)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LookupFailureReason value) throws IOException {
        LookupCouponsResponse.LookupFailureReason.ReasonType.ADAPTER.encodeWithTag(writer, 1, value.type);
        ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.redeemed_at);
        ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.expired_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LookupFailureReason decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // ReasonType.ADAPTER throws EnumConstantNotFoundException when fromValue returns null.
            // The raw number is then kept as a VARINT unknown field under tag 1, so encode writes
            // it back. For example, a 7 leaves type null and re-encodes as tag 1 with value 7.
            case 1: {
              try {
                builder.type(LookupCouponsResponse.LookupFailureReason.ReasonType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.redeemed_at(ISO8601Date.ADAPTER.decode(reader)); break;
            case 3: builder.expired_at(ISO8601Date.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public LookupFailureReason redact(LookupFailureReason value) {
        // Redacts the two dates and clears unknown fields; type is an enum and is kept as it is.
        Builder builder = value.newBuilder();
        if (builder.redeemed_at != null) builder.redeemed_at = ISO8601Date.ADAPTER.redact(builder.redeemed_at);
        if (builder.expired_at != null) builder.expired_at = ISO8601Date.ADAPTER.redact(builder.expired_at);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * The kinds of failure.
     */
    public enum ReasonType implements WireEnum {
      /**
       * These numbers are what goes on the wire; fromValue and getValue must stay in step with
       * them.
       */
      UNKNOWN(0),
      NOT_FOUND(1),
      REDEEMED(2),
      EXPIRED(3);

      public static final ProtoAdapter<ReasonType> ADAPTER = new ProtoAdapter_ReasonType();

      private final int value;

      ReasonType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static ReasonType fromValue(int value) {
        // Any other number, negative ones included, gives null, which the adapter reports as
        // EnumConstantNotFoundException during decode.
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return NOT_FOUND;
          case 2: return REDEEMED;
          case 3: return EXPIRED;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_ReasonType extends EnumAdapter<ReasonType> {
        ProtoAdapter_ReasonType() {
          super(ReasonType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected ReasonType fromValue(int value) {
          // Delegates to the static fromValue so the number-to-constant mapping lives in one
          // switch.
          return ReasonType.fromValue(value);
        }
      }
    }
  }
}
