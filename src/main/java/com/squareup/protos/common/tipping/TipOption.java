/*
 * Holds one tip choice as an immutable Wire message: an optional Money amount, an optional double
 * percentage and an optional flag, with a Builder and a private protobuf adapter. All three fields
 * are optional and unchecked, so build() never fails and nothing in this type ties percentage to
 * tip_money. TippingPreferences keeps lists of these values and encodes, decodes and redacts each
 * one through ADAPTER here. That adapter in turn hands tip_money to Money.ADAPTER for its nested
 * bytes and redaction.
 */
package com.squareup.protos.common.tipping;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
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

/**
 * One tip a buyer can pick: an amount of money, the percentage it stands for when it was worked
 * out from one, and whether it pays the rest of the tender's balance.
 */
public final class TipOption extends AndroidMessage<TipOption, TipOption.Builder> {
  public static final ProtoAdapter<TipOption> ADAPTER = new ProtoAdapter_TipOption();

  public static final Parcelable.Creator<TipOption> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money tip_money;

  /**
   * The value is stored exactly as given; nothing here converts between it and tip_money or limits
   * its range.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double percentage;

  /**
   * Null and false are distinct here. A null flag is left out of the bytes, while an explicit
   * false is written and decodes back as false.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_remaining_balance;

  public TipOption(Money tip_money, Double percentage, Boolean is_remaining_balance) {
    this(tip_money, percentage, is_remaining_balance, ByteString.EMPTY);
  }

  public TipOption(Money tip_money, Double percentage, Boolean is_remaining_balance, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tip_money = tip_money;
    this.percentage = percentage;
    this.is_remaining_balance = is_remaining_balance;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tip_money = tip_money;
    builder.percentage = percentage;
    builder.is_remaining_balance = is_remaining_balance;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TipOption)) return false;
    TipOption o = (TipOption) other;
    // Internal.equals compares percentage with Double.equals, so NaN equals NaN while 0.0 and -0.0
    // compare unequal. Unknown fields also count, so a decoded option carrying extra tags differs
    // from one built by hand.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(is_remaining_balance, o.is_remaining_balance);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (is_remaining_balance != null ? is_remaining_balance.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    if (percentage != null) builder.append(", percentage=").append(percentage);
    if (is_remaining_balance != null) builder.append(", is_remaining_balance=").append(is_remaining_balance);
    return builder.replace(0, 2, "TipOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TipOption, Builder> {
    public Money tip_money;

    public Double percentage;

    public Boolean is_remaining_balance;

    public Builder() {
    }

    public Builder tip_money(Money tip_money) {
      this.tip_money = tip_money;
      return this;
    }

    public Builder percentage(Double percentage) {
      this.percentage = percentage;
      return this;
    }

    public Builder is_remaining_balance(Boolean is_remaining_balance) {
      this.is_remaining_balance = is_remaining_balance;
      return this;
    }

    @Override
    public TipOption build() {
      // No field is required, so this never throws, and an option with all fields null is a legal
      // value.
      return new TipOption(tip_money, percentage, is_remaining_balance, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TipOption extends ProtoAdapter<TipOption> {
    public ProtoAdapter_TipOption() {
      super(FieldEncoding.LENGTH_DELIMITED, TipOption.class,
          "type.googleapis.com/squareup.common.tipping.TipOption", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TipOption value) {
      int size = 0;
      size += Money.ADAPTER.encodedSizeWithTag(1, value.tip_money);
      // DOUBLE is a fixed 64-bit field, so a set percentage such as 15.0 always costs 9 bytes: a
      // key plus 8. A false flag costs 2 bytes, so these two add 11 bytes before tip_money's key,
      // length prefix and body.
      size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.percentage);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_remaining_balance);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TipOption value) throws IOException {
      Money.ADAPTER.encodeWithTag(writer, 1, value.tip_money);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.percentage);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_remaining_balance);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TipOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // tip_money arrives as a length-delimited nested record read by Money.ADAPTER. A later
          // tag 1 replaces the earlier amount rather than merging with it.
          case 1: builder.tip_money(Money.ADAPTER.decode(reader)); break;
          case 2: builder.percentage(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.is_remaining_balance(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TipOption redact(TipOption value) {
      Builder builder = value.newBuilder();
      // The amount is redacted through Money.ADAPTER, and only the builder's reference is
      // replaced, so the original TipOption keeps its value. percentage and the flag pass through
      // unchanged.
      if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
