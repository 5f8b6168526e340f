/*
 * Holds the key of one report group as an immutable Wire message with three optional parts: a
 * payment method, a name, and a start time. Nothing here ties a part to a grouping type or
 * requires exactly one part to be set, so any mix, including none, builds and encodes. The nested
 * PaymentMethod enum maps its constants to fixed protobuf numbers and back, and its adapter uses
 * that mapping when decoding the payment_method tag.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** The value a custom report row is grouped by. */
public final class GroupByValue extends Message<GroupByValue, GroupByValue.Builder> {
  public static final ProtoAdapter<GroupByValue> ADAPTER = ProtoAdapter.newMessageAdapter(GroupByValue.class);

  private static final long serialVersionUID = 0L;

  /**
   * The "$" in the adapter string marks PaymentMethod as a class nested inside GroupByValue, which
   * is how its static ADAPTER is found by reflection.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue$PaymentMethod#ADAPTER"
  )
  public final com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod payment_method;

  /** The item's, variation's, category's or discount's name. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.translation_types.NameOrTranslationType#ADAPTER"
  )
  public final com.squareup.protos.beemo.translation_types.NameOrTranslationType name;

  /** The start of the hour, day or month grouped by. */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime begin_time;

  public GroupByValue(com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod payment_method, com.squareup.protos.beemo.translation_types.NameOrTranslationType name, com.squareup.protos.common.time.DateTime begin_time) {
    this(payment_method, name, begin_time, ByteString.EMPTY);
  }

  /**
   * Stores all three parts as given, with no checks. unknownFields keeps bytes under any tag other
   * than 1, 2 or 3.
   */
  public GroupByValue(com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod payment_method, com.squareup.protos.beemo.translation_types.NameOrTranslationType name, com.squareup.protos.common.time.DateTime begin_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.payment_method = payment_method;
    this.name = name;
    this.begin_time = begin_time;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.payment_method = payment_method;
    builder.name = name;
    builder.begin_time = begin_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * An unset part equals only another unset part. A value holding just a name therefore differs
   * from one with the same name plus a begin_time.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupByValue)) return false;
    GroupByValue o = (GroupByValue) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(payment_method, o.payment_method)
        && Internal.equals(name, o.name)
        && Internal.equals(begin_time, o.begin_time);
  }

  /**
   * Cached after the first call. payment_method contributes its enum identity hash, so the value
   * is stable within one run but can differ between runs.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (begin_time != null ? begin_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GroupByValue, Builder> {
    public com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod payment_method;
    public com.squareup.protos.beemo.translation_types.NameOrTranslationType name;
    public com.squareup.protos.common.time.DateTime begin_time;

    public Builder() {
    }

    public Builder payment_method(com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod payment_method) {
      this.payment_method = payment_method;
      return this;
    }

    public Builder name(com.squareup.protos.beemo.translation_types.NameOrTranslationType name) {
      this.name = name;
      return this;
    }

    public Builder begin_time(com.squareup.protos.common.time.DateTime begin_time) {
      this.begin_time = begin_time;
      return this;
    }

    /**
     * Each call makes a new message from the current three parts, and the builder can still be
     * reused afterwards.
     */
    @Override public GroupByValue build() {
      return new GroupByValue(payment_method, name, begin_time, super.buildUnknownFields());
    }
  }

  /** How a payment was taken. */
  public enum PaymentMethod implements WireEnum {
    CASH(1),
    CREDIT(2),
    OTHER(3),
    SPLIT_TENDER(4),
    THIRD_PARTY_CARD(5),
    SQUARE_GIFT_CARD_V2(6),
    ZERO_AMOUNT(7),
    EXTERNAL(8),
    INSTALLMENT(9),
    EMONEY(10),
    CASH_APP(11),
    BANK_TRANSFER(12),
    MEAL_VOUCHER(13),
    AFTERPAY(14);

    public static final ProtoAdapter<PaymentMethod> ADAPTER = new ProtoAdapter_PaymentMethod();

    private final int value;

    PaymentMethod(int value) {
      this.value = value;
    }

    /**
     * Maps each number from 1 to 14 to its constant with a switch, so fromValue(11) returns
     * CASH_APP; any other number, such as 0 or 15, returns null. This method does not read
     * values(), so a new constant also needs its own case here.
     */
    public static PaymentMethod fromValue(int value) {
      switch (value) {
        case 1: return CASH;
        case 2: return CREDIT;
        case 3: return OTHER;
        case 4: return SPLIT_TENDER;
        case 5: return THIRD_PARTY_CARD;
        case 6: return SQUARE_GIFT_CARD_V2;
        case 7: return ZERO_AMOUNT;
        case 8: return EXTERNAL;
        case 9: return INSTALLMENT;
        case 10: return EMONEY;
        case 11: return CASH_APP;
        case 12: return BANK_TRANSFER;
        case 13: return MEAL_VOUCHER;
        case 14: return AFTERPAY;
        default: return null;
      }
    }

    /**
     * Returns the protobuf number, not the ordinal: CASH has ordinal 0 but value 1.
     */
    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_PaymentMethod extends EnumAdapter<PaymentMethod> {
      ProtoAdapter_PaymentMethod() {
        super(PaymentMethod.class);
      }

      /**
       * Decoding lookups go through the switch in fromValue, so it alone decides which numbers
       * decode to a constant.
       */
      @Override
      protected PaymentMethod fromValue(int value) {
        return PaymentMethod.fromValue(value);
      }
    }
  }
}
