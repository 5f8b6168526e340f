/*
 * Holds an optional year, month and day as an immutable Wire message, with a Builder and a private
 * protobuf adapter. None of the three fields is required and no calendar check is made, so a month
 * of 13 or a day of 0 is stored, encoded and decoded as given. Decoding walks the tags into a
 * Builder, keeps any unrecognised tags as raw bytes, and rebuilds through build(), which never
 * throws here. Equality, hashing and re-encoding all include those unknown bytes, while redaction
 * removes them.
 */
package com.squareup.protos.common.time;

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
 * A calendar date without a time or a time zone. month_of_year and day_of_month count from 1.
 */
public final class YearMonthDay extends AndroidMessage<YearMonthDay, YearMonthDay.Builder> {
  public static final ProtoAdapter<YearMonthDay> ADAPTER = new ProtoAdapter_YearMonthDay();

  public static final Parcelable.Creator<YearMonthDay> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer year;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer month_of_year;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer day_of_month;

  /**
   * This constructor passes empty unknown fields, and any of the three values may be null.
   */
  public YearMonthDay(Integer year, Integer month_of_year, Integer day_of_month) {
    this(year, month_of_year, day_of_month, ByteString.EMPTY);
  }

  public YearMonthDay(Integer year, Integer month_of_year, Integer day_of_month, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.year = year;
    this.month_of_year = month_of_year;
    this.day_of_month = day_of_month;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.year = year;
    builder.month_of_year = month_of_year;
    builder.day_of_month = day_of_month;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof YearMonthDay)) return false;
    YearMonthDay o = (YearMonthDay) other;
    // Unknown fields take part in the comparison, so two dates with equal year, month and day
    // still differ if one was decoded with extra tags. Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(year, o.year)
        && Internal.equals(month_of_year, o.month_of_year)
        && Internal.equals(day_of_month, o.day_of_month);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (year != null ? year.hashCode() : 0);
      result = result * 37 + (month_of_year != null ? month_of_year.hashCode() : 0);
      result = result * 37 + (day_of_month != null ? day_of_month.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (year != null) builder.append(", year=").append(year);
    if (month_of_year != null) builder.append(", month_of_year=").append(month_of_year);
    if (day_of_month != null) builder.append(", day_of_month=").append(day_of_month);
    return builder.replace(0, 2, "YearMonthDay{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<YearMonthDay, Builder> {
    public Integer year;

    public Integer month_of_year;

    public Integer day_of_month;

    public Builder() {
    }

    public Builder year(Integer year) {
      this.year = year;
      return this;
    }

    public Builder month_of_year(Integer month_of_year) {
      this.month_of_year = month_of_year;
      return this;
    }

    public Builder day_of_month(Integer day_of_month) {
      this.day_of_month = day_of_month;
      return this;
    }

    @Override
    public YearMonthDay build() {
      // No field is required, so this never throws. An empty builder gives a date with all three
      // fields null, which encodes to zero bytes.
      return new YearMonthDay(year, month_of_year, day_of_month, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_YearMonthDay extends ProtoAdapter<YearMonthDay> {
    public ProtoAdapter_YearMonthDay() {
      super(FieldEncoding.LENGTH_DELIMITED, YearMonthDay.class,
          "type.googleapis.com/squareup.common.time.YearMonthDay", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(YearMonthDay value) {
      int size = 0;
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.year);
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.month_of_year);
      // Month 12 and day 31 each cost 2 bytes, a key plus a one-byte varint. Any four-digit year
      // lies between 128 and 16383, so it needs a two-byte varint, 3 bytes with its key, for 7
      // bytes in all before unknown fields.
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.day_of_month);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, YearMonthDay value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.year);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.month_of_year);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.day_of_month);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public YearMonthDay decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A repeated tag replaces the
      // earlier value, and any other tag is skipped by readUnknownField but remembered.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.year(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.month_of_year(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.day_of_month(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This collects the bytes that readUnknownField skipped since beginMessage. encode later
      // writes them back verbatim after the known fields, so a round trip keeps data this class
      // does not understand.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public YearMonthDay redact(YearMonthDay value) {
      Builder builder = value.newBuilder();
      // Year, month and day pass through unchanged, and only the unknown bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
