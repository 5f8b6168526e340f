/*
 * Models a customer coupon as an immutable Wire message with a hand-written adapter, plus the
 * nested Reason enum and Reward message it refers to. ProtoAdapter_Coupon does the sizing,
 * encoding, decoding and redaction field by field. encodedSize and encode both walk tags 1 to 7 in
 * order and then add the unknown fields. decode fills a Builder tag by tag and builds it, and
 * redact rebuilds the coupon through newBuilder. Unknown tags and enum numbers that Reason does
 * not define are kept as unknown fields, so decoding and re-encoding a coupon writes them back.
 */
package com.squareup.protos.client.coupons;

import com.squareup.api.items.Discount;
import com.squareup.protos.client.ISO8601Date;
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
import okio.ByteString;

/**
 * A coupon held by a customer: the discount it gives, what it applies to, why it was given,
 * its code and when it was made and runs out.
 */
public final class Coupon extends Message<Coupon, Coupon.Builder> {
  /**
   * One adapter instance serves every Coupon. The constructor hands it to Message, which
   * serializes through it.
   */
  public static final ProtoAdapter<Coupon> ADAPTER = new ProtoAdapter_Coupon();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.items.Discount#ADAPTER"
  )
  public final Discount discount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.coupons.Coupon$Reward#ADAPTER"
  )
  public final Coupon.Reward reward;

  /**
   * reason only ever holds a defined Reason constant. When decode meets an undefined number, it
   * stores the number among the unknown fields instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.coupons.Coupon$Reason#ADAPTER"
  )
  public final Coupon.Reason reason;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date expires_at;

  public Coupon(String coupon_id, Discount discount, Coupon.Reward reward, Coupon.Reason reason, String code, ISO8601Date created_at, ISO8601Date expires_at) {
    this(coupon_id, discount, reward, reason, code, created_at, expires_at, ByteString.EMPTY);
  }

  /**
   * Both build and decode end here, carrying unknown fields through. The shorter constructor
   * starts with none.
   */
  public Coupon(String coupon_id, Discount discount, Coupon.Reward reward, Coupon.Reason reason, String code, ISO8601Date created_at, ISO8601Date expires_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_id = coupon_id;
    this.discount = discount;
    this.reward = reward;
    this.reason = reason;
    this.code = code;
    this.created_at = created_at;
    this.expires_at = expires_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_id = coupon_id;
    builder.discount = discount;
    builder.reward = reward;
    builder.reason = reason;
    builder.code = code;
    builder.created_at = created_at;
    builder.expires_at = expires_at;
    // Copying the unknown fields keeps them through a newBuilder, edit and build round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Coupon)) return false;
    Coupon o = (Coupon) other;
    // Unknown fields take part in equality. A decoded coupon that carries an undefined reason
    // number differs from one built without it, even when all seven fields match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_id, o.coupon_id)
        && Internal.equals(discount, o.discount)
        && Internal.equals(reward, o.reward)
        && Internal.equals(reason, o.reason)
        && Internal.equals(code, o.code)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(expires_at, o.expires_at);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached in the inherited field after the first call. Fields are folded in tag
      // order with a factor of 37, and each null field adds 0.
      result = unknownFields().hashCode();
      result = result * 37 + (coupon_id != null ? coupon_id.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + (reward != null ? reward.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (expires_at != null ? expires_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field appends a ", name=value" piece, and replace(0, 2, ...) then swaps the
    // first ", " for "Coupon{". With no field set the buffer is empty, replace clamps its end to
    // length 0, and the result is "Coupon{}".
    StringBuilder builder = new StringBuilder();
    // Only the two string fields go through Internal.sanitize. Message, enum and date fields print
    // with their own toString.
    if (coupon_id != null) builder.append(", coupon_id=").append(Internal.sanitize(coupon_id));
    if (discount != null) builder.append(", discount=").append(discount);
    if (reward != null) builder.append(", reward=").append(reward);
    if (reason != null) builder.append(", reason=").append(reason);
    if (code != null) builder.append(", code=").append(Internal.sanitize(code));
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (expires_at != null) builder.append(", expires_at=").append(expires_at);
    return builder.replace(0, 2, "Coupon{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Coupon, Builder> {
    public String coupon_id;

    public Discount discount;

    public Coupon.Reward reward;

    public Coupon.Reason reason;

    public String code;

    public ISO8601Date created_at;

    public ISO8601Date expires_at;

    public Builder() {
    }

    public Builder coupon_id(String coupon_id) {
      this.coupon_id = coupon_id;
      return this;
    }

    public Builder discount(Discount discount) {
      this.discount = discount;
      return this;
    }

    public Builder reward(Coupon.Reward reward) {
      this.reward = reward;
      return this;
    }

    public Builder reason(Coupon.Reason reason) {
      this.reason = reason;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder expires_at(ISO8601Date expires_at) {
      this.expires_at = expires_at;
      return this;
    }

    @Override
    public Coupon build() {
      // The Builder makes no checks, so a coupon can be built with any mix of null fields.
      return new Coupon(coupon_id, discount, reward, reason, code, created_at, expires_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Coupon extends ProtoAdapter<Coupon> {
    public ProtoAdapter_Coupon() {
      // The type URL names this message when it is packed in an Any.
      super(FieldEncoding.LENGTH_DELIMITED, Coupon.class, "type.googleapis.com/squareup.client.coupons.Coupon", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Coupon value) {
      // This must match encode: the same adapters, tags and fields, with unknown fields counted
      // last. A null field adds nothing, so a coupon with only code set sizes as the tag-5 record
      // plus any unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_id)
          + Discount.ADAPTER.encodedSizeWithTag(2, value.discount)
          + Coupon.Reward.ADAPTER.encodedSizeWithTag(3, value.reward)
          + Coupon.Reason.ADAPTER.encodedSizeWithTag(4, value.reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.code)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.created_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.expires_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Coupon value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id);
      Discount.ADAPTER.encodeWithTag(writer, 2, value.discount);
      Coupon.Reward.ADAPTER.encodeWithTag(writer, 3, value.reward);
      Coupon.Reason.ADAPTER.encodeWithTag(writer, 4, value.reason);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.created_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.expires_at);
      // Unknown fields are written as raw bytes after the known ones, matching the part
      // encodedSize adds at the end.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Coupon decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is what endMessageAndGetUnknownFields needs to close this
      // nested message and hand back the fields that readUnknownField buffered.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop. Tags may arrive in any
      // order, and a tag seen twice overwrites the earlier value through the Builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.coupon_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.discount(Discount.ADAPTER.decode(reader)); break;
          case 3: builder.reward(Coupon.Reward.ADAPTER.decode(reader)); break;
          case 4: {
            try {
              // If the number is not a Reason, for example 5, reason stays null and the value is
              // kept as unknown field 4 with VARINT encoding. encode then writes 4=5 back out
              // after the known fields.
              builder.reason(Coupon.Reason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 7: builder.expires_at(ISO8601Date.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read past and buffered as an unknown field rather than dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // The buffered unknown fields join the Builder only after the loop, next to any reason
      // numbers already added inside it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Coupon redact(Coupon value) {
      // redact works on a Builder copy, so the input coupon is untouched. discount, reward and the
      // two dates go through their own adapters' redact, while coupon_id, reason and code are kept
      // as they are.
      Builder builder = value.newBuilder();
      if (builder.discount != null) builder.discount = Discount.ADAPTER.redact(builder.discount);
      if (builder.reward != null) builder.reward = Coupon.Reward.ADAPTER.redact(builder.reward);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      if (builder.expires_at != null) builder.expires_at = ISO8601Date.ADAPTER.redact(builder.expires_at);
      // Clearing the unknown fields also drops any undefined reason number that decode stored
      // there.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Why the customer got the coupon.
   */
  public enum Reason implements WireEnum {
    /**
     * These numbers are the wire values. fromValue and decode depend on them, so renumbering a
     * constant changes how stored coupons read back.
     */
    UNKNOWN_REASON(0),
    LOYALTY(1);

    public static final ProtoAdapter<Reason> ADAPTER = new ProtoAdapter_Reason();

    private final int value;

    Reason(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Reason fromValue(int value) {
      // Any number other than 0 or 1 gives null. The EnumAdapter turns that null into the
      // EnumConstantNotFoundException caught by the decode methods above.
      switch (value) {
        case 0: return UNKNOWN_REASON;
        case 1: return LOYALTY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Reason extends EnumAdapter<Reason> {
      ProtoAdapter_Reason() {
        // The enum is registered with PROTO_2 syntax, the same as the Coupon and Reward adapters.
        super(Reason.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Reason fromValue(int value) {
        return Reason.fromValue(value);
      }
    }
  }

  /**
   * What the coupon's discount applies to.
   */
  public static final class Reward extends Message<Reward, Reward.Builder> {
    public static final ProtoAdapter<Reward> ADAPTER = new ProtoAdapter_Reward();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.coupons.Scope#ADAPTER"
    )
    public final Scope scope;

    public Reward(Scope scope) {
      this(scope, ByteString.EMPTY);
    }

    public Reward(Scope scope, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.scope = scope;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.scope = scope;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Reward)) return false;
      Reward o = (Reward) other;
      // Two Rewards with equal scope still differ if their unknown fields differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(scope, o.scope);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (scope != null ? scope.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (scope != null) builder.append(", scope=").append(scope);
      // With scope null the buffer is empty, and the output is "Reward{}".
      return builder.replace(0, 2, "Reward{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Reward, Builder> {
      public Scope scope;

      public Builder() {
      }

      public Builder scope(Scope scope) {
        this.scope = scope;
        return this;
      }

      @Override
      public Reward build() {
        return new Reward(scope, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Reward extends ProtoAdapter<Reward> {
      public ProtoAdapter_Reward() {
        super(FieldEncoding.LENGTH_DELIMITED, Reward.class, "type.googleapis.com/squareup.client.coupons.Coupon.Reward", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Reward value) {
        // Only scope and the unknown fields are counted, the same two parts that encode writes in
        // the same order.
        return Scope.ADAPTER.encodedSizeWithTag(1, value.scope)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Reward value) throws IOException {
        Scope.ADAPTER.encodeWithTag(writer, 1, value.scope);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Reward decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // A number the Scope adapter rejects becomes an unknown varint at tag 1. It
                // survives a re-encode while scope reads as null.
                builder.scope(Scope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Reward redact(Reward value) {
        // scope is kept unchanged, and only the unknown fields are cleared.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
