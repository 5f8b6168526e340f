/*
 * Holds an amount of money as an immutable Wire message with two fields, cents (tag 1, a 64-bit
 * integer) and currency_code (tag 2), each null when unset. Its ADAPTER is built by reflection
 * from the @WireField annotations instead of a hand-written codec, and toCommonMoney converts it
 * to the other Money type in com.squareup.protos.common.
 */
package com.squareup.protos.common.dinero;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The catalog's money: a whole number of the currency's smallest unit (cents for USD) and the
 * currency.
 */
public final class Money extends Message<Money, Money.Builder> {
  public static final ProtoAdapter<Money> ADAPTER = ProtoAdapter.newMessageAdapter(Money.class);

  private static final long serialVersionUID = 0L;

  /**
   * Boxed, so an unset amount is null rather than 0. The value counts the currency's smallest
   * unit: 1250 is 12.50 in a currency with two decimal places.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long cents;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.CurrencyCode#ADAPTER"
  )
  public final CurrencyCode currency_code;

  public Money(Long cents, CurrencyCode currency_code) {
    this(cents, currency_code, ByteString.EMPTY);
  }

  public Money(Long cents, CurrencyCode currency_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cents = cents;
    this.currency_code = currency_code;
  }

  /** The same amount as the bills' money message. */
  public com.squareup.protos.common.Money toCommonMoney() {
    // Passes only the two values, nulls included, so any unknown fields of this message are not
    // carried over.
    return new com.squareup.protos.common.Money(cents, currency_code);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cents = cents;
    builder.currency_code = currency_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality, so equal amounts decoded from differently extended data
   * compare unequal.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Money)) return false;
    Money o = (Money) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cents, o.cents)
        && Internal.equals(currency_code, o.currency_code);
  }

  /**
   * Uses the base class's cached hash unless it is 0, then mixes the unknown fields, cents and
   * currency with the multiplier 37.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cents != null ? cents.hashCode() : 0);
      result = result * 37 + (currency_code != null ? currency_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Money, Builder> {
    public Long cents;

    public CurrencyCode currency_code;

    public Builder() {
    }

    public Builder cents(Long cents) {
      this.cents = cents;
      return this;
    }

    public Builder currency_code(CurrencyCode currency_code) {
      this.currency_code = currency_code;
      return this;
    }

    /**
     * Passes the unknown fields gathered on the builder, so a copy made through newBuilder keeps
     * them.
     */
    @Override public Money build() {
      return new Money(cents, currency_code, super.buildUnknownFields());
    }
  }
}
