/*
 * Represents an amount of time as a calendar unit paired with an unsigned 64-bit count, stored as
 * an immutable Wire protocol-buffer message that can also be sent as an Android Parcelable. The
 * nested adapter writes the unit enum as field 1 and the count as field 2. It keeps unknown fields
 * and unrecognized enum numbers so they survive re-encoding. populateDefaults replaces null fields
 * with DO_NOT_USE and 0, and overlay takes every non-null field from a partial message. Each
 * returns this when nothing changes.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class ExpirationCalendarPeriod extends AndroidMessage<ExpirationCalendarPeriod, ExpirationCalendarPeriod.Builder> implements PopulatesDefaults<ExpirationCalendarPeriod>, OverlaysMessage<ExpirationCalendarPeriod> {
  public static final ProtoAdapter<ExpirationCalendarPeriod> ADAPTER = new ProtoAdapter_ExpirationCalendarPeriod();

  public static final Parcelable.Creator<ExpirationCalendarPeriod> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults applies this when unit is null. Before that, a null unit means not set and is
   * not equal to this constant.
   */
  public static final CalendarPeriod.CalendarUnit DEFAULT_UNIT = CalendarPeriod.CalendarUnit.DO_NOT_USE;

  /**
   * A Java Long holds the uint64 field, so decoded counts of 2^63 or more appear as negative
   * values.
   */
  public static final Long DEFAULT_PERIOD = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.CalendarPeriod$CalendarUnit#ADAPTER"
  )
  public final CalendarPeriod.CalendarUnit unit;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long period;

  public ExpirationCalendarPeriod(CalendarPeriod.CalendarUnit unit, Long period) {
    this(unit, period, ByteString.EMPTY);
  }

  public ExpirationCalendarPeriod(CalendarPeriod.CalendarUnit unit, Long period, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit = unit;
    this.period = period;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit = unit;
    builder.period = period;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpirationCalendarPeriod)) return false;
    ExpirationCalendarPeriod o = (ExpirationCalendarPeriod) other;
    // Equality includes unknown fields, so an unrecognized enum number kept there makes two
    // otherwise equal periods differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit, o.unit)
        && Internal.equals(period, o.period);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit != null ? unit.hashCode() : 0);
      // Long.hashCode folds the high and low 32 bits together. The total is cached in hashCode
      // unless it comes out as 0.
      result = result * 37 + (period != null ? period.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit != null) builder.append(", unit=").append(unit);
    if (period != null) builder.append(", period=").append(period);
    // Drops the leading ", " of the first present field. With no fields set the result is
    // "ExpirationCalendarPeriod{}".
    return builder.replace(0, 2, "ExpirationCalendarPeriod{").append('}').toString();
  }

  @Override
  public ExpirationCalendarPeriod populateDefaults() {
    // For example, {unit=null, period=3} returns a new message {unit=DO_NOT_USE, period=3}, while
    // a message with both fields set is returned as is.
    Builder builder = null;
    if (this.unit == null) {
      builder = requireBuilder(builder).unit(DEFAULT_UNIT);
    }
    if (this.period == null) {
      builder = requireBuilder(builder).period(DEFAULT_PERIOD);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public ExpirationCalendarPeriod overlay(ExpirationCalendarPeriod partial) {
    // A partial with period=6 and a null unit keeps this unit and replaces only the period, and a
    // partial with both fields null returns this. The unknown fields of partial are ignored.
    Builder builder = null;
    if (partial.unit != null) {
      builder = requireBuilder(builder).unit(partial.unit);
    }
    if (partial.period != null) {
      builder = requireBuilder(builder).period(partial.period);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<ExpirationCalendarPeriod, Builder> {
    public CalendarPeriod.CalendarUnit unit;

    public Long period;

    public Builder() {
    }

    public Builder unit(CalendarPeriod.CalendarUnit unit) {
      this.unit = unit;
      return this;
    }

    public Builder period(Long period) {
      this.period = period;
      return this;
    }

    @Override
    public ExpirationCalendarPeriod build() {
      return new ExpirationCalendarPeriod(unit, period, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExpirationCalendarPeriod extends ProtoAdapter<ExpirationCalendarPeriod> {
    ProtoAdapter_ExpirationCalendarPeriod() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpirationCalendarPeriod.class);
    }

    @Override
    public int encodedSize(ExpirationCalendarPeriod value) {
      // A null field adds 0 bytes, since encode skips it.
      return CalendarPeriod.CalendarUnit.ADAPTER.encodedSizeWithTag(1, value.unit)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.period)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpirationCalendarPeriod value) throws IOException {
      CalendarPeriod.CalendarUnit.ADAPTER.encodeWithTag(writer, 1, value.unit);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.period);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpirationCalendarPeriod decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1) break;
        switch (tag) {
          case 1: {
            // An enum number with no constant raises EnumConstantNotFoundException. Its number is
            // stored as a varint unknown field under tag 1 so re-encoding still emits it, and the
            // builder's unit keeps whatever it held before.
            try {
              builder.unit(CalendarPeriod.CalendarUnit.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            // When a tag appears more than once the last value wins, because each decode
            // overwrites the builder field.
            builder.period(ProtoAdapter.UINT64.decode(reader));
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
    public ExpirationCalendarPeriod redact(ExpirationCalendarPeriod value) {
      // Both fields are kept. Redaction removes only the unknown bytes, which also drops any
      // preserved unrecognized enum number.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
