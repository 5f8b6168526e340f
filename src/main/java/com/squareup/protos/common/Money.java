/*
 * Carries a money amount and a currency as protobuf fields 1 and 2, with builder, parcel and
 * adapter forms like the other messages here. The amount is a signed 64-bit varint, and the
 * currency goes out as its number through CurrencyCode's adapter. On decode, a currency number the
 * enum lacks is kept as raw unknown bytes instead of failing the whole message.
 */
package com.squareup.protos.common;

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

/**
 * An amount of money: a whole number of the currency's smallest unit (cents for USD) and the
 * currency. Both fields are optional on the wire, so either may be null.
 */
public final class Money extends AndroidMessage<Money, Money.Builder> {
  public static final ProtoAdapter<Money> ADAPTER = new ProtoAdapter_Money();

  public static final Parcelable.Creator<Money> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructor, the builder or decode, so an absent field stays
   * null and callers wanting 0 or USD must substitute these themselves.
   */
  public static final Long DEFAULT_AMOUNT = 0L;

  public static final CurrencyCode DEFAULT_CURRENCY_CODE = CurrencyCode.USD;

  /**
   * Amount in the smallest unit of the currency, e.g. cents.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long amount;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.CurrencyCode#ADAPTER"
  )
  public final CurrencyCode currency_code;

  public Money(Long amount, CurrencyCode currency_code) {
    this(amount, currency_code, ByteString.EMPTY);
  }

  public Money(Long amount, CurrencyCode currency_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amount = amount;
    this.currency_code = currency_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amount = amount;
    builder.currency_code = currency_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Money)) return false;
    Money o = (Money) other;
    // Internal.equals treats two nulls as equal, and unknown fields count too, so a kept
    // unrecognised currency makes two otherwise matching amounts differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(amount, o.amount)
        && Internal.equals(currency_code, o.currency_code);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 plus its hash, with null counting as 0, and the total
      // is cached in the inherited field.
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (currency_code != null ? currency_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Neither value is free text, so both print unsanitized; for example, 150 and USD give
    // "Money{amount=150, currency_code=USD}".
    if (amount != null) builder.append(", amount=").append(amount);
    if (currency_code != null) builder.append(", currency_code=").append(currency_code);
    return builder.replace(0, 2, "Money{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Money, Builder> {
    public Long amount;

    public CurrencyCode currency_code;

    public Builder() {
    }

    /**
     * Amount in the smallest unit of the currency, e.g. cents.
     */
    public Builder amount(Long amount) {
      this.amount = amount;
      return this;
    }

    public Builder currency_code(CurrencyCode currency_code) {
      this.currency_code = currency_code;
      return this;
    }

    @Override
    public Money build() {
      return new Money(amount, currency_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Money extends ProtoAdapter<Money> {
    public ProtoAdapter_Money() {
      super(FieldEncoding.LENGTH_DELIMITED, Money.class, "type.googleapis.com/squareup.common.Money",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Money value) {
      // An amount of -1 still costs 10 bytes plus the tag, since INT64 writes negatives as full
      // 64-bit varints.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
          + CurrencyCode.ADAPTER.encodedSizeWithTag(2, value.currency_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Money value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount);
      CurrencyCode.ADAPTER.encodeWithTag(writer, 2, value.currency_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Money decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites, so the last amount wins.
          case 1: builder.amount(ProtoAdapter.INT64.decode(reader)); break;
          case 2: {
            try {
              // A known number such as 840 maps to USD. One the switch lacks, such as 1, throws
              // from the adapter and leaves currency_code null, and encode later writes that
              // number back from the unknown fields, so a round trip keeps it.
              builder.currency_code(CurrencyCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A currency this build doesn't know is kept as an unknown varint under tag 2.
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
    public Money redact(Money value) {
      Builder builder = value.newBuilder();
      // Both fields stay, and only the unknown bytes are removed, including any kept currency
      // number.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
