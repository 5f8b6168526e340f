/*
 * Holds an optional hour and minute as an immutable Wire message, with a Builder and a private
 * protobuf adapter. Neither field is required and neither range is checked, so build() never fails
 * and a decoded hour such as 25 is kept as given. A null field is simply left out of the bytes.
 * DayTime nests this type and relies on ADAPTER here for size, encoding, decoding and redaction.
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
 * A time of day: [hour_of_day] (0 to 23) and [minute_of_hour] (0 to 59).
 */
public final class LocalTime extends AndroidMessage<LocalTime, LocalTime.Builder> {
  public static final ProtoAdapter<LocalTime> ADAPTER = new ProtoAdapter_LocalTime();

  public static final Parcelable.Creator<LocalTime> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer hour_of_day;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer minute_of_hour;

  public LocalTime(Integer hour_of_day, Integer minute_of_hour) {
    this(hour_of_day, minute_of_hour, ByteString.EMPTY);
  }

  public LocalTime(Integer hour_of_day, Integer minute_of_hour, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.hour_of_day = hour_of_day;
    this.minute_of_hour = minute_of_hour;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.hour_of_day = hour_of_day;
    builder.minute_of_hour = minute_of_hour;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LocalTime)) return false;
    LocalTime o = (LocalTime) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(hour_of_day, o.hour_of_day)
        && Internal.equals(minute_of_hour, o.minute_of_hour);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. For
    // hour 9 and minute 30, with an unknown-field hash u, the calculation is (u*37 + 9)*37 + 30 =
    // u*1369 + 363. A result that truly comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (hour_of_day != null ? hour_of_day.hashCode() : 0);
      result = result * 37 + (minute_of_hour != null ? minute_of_hour.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (hour_of_day != null) builder.append(", hour_of_day=").append(hour_of_day);
    if (minute_of_hour != null) builder.append(", minute_of_hour=").append(minute_of_hour);
    // Each present field adds a leading ", " separator, and replace(0, 2, ...) swaps the first
    // separator for the type name. Hour 9 alone gives LocalTime{hour_of_day=9}. With both fields
    // null the builder is empty, and replace clamps the end to the length, so the output is
    // LocalTime{}.
    return builder.replace(0, 2, "LocalTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LocalTime, Builder> {
    public Integer hour_of_day;

    public Integer minute_of_hour;

    public Builder() {
    }

    public Builder hour_of_day(Integer hour_of_day) {
      this.hour_of_day = hour_of_day;
      return this;
    }

    public Builder minute_of_hour(Integer minute_of_hour) {
      this.minute_of_hour = minute_of_hour;
      return this;
    }

    @Override
    public LocalTime build() {
      return new LocalTime(hour_of_day, minute_of_hour, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LocalTime extends ProtoAdapter<LocalTime> {
    public ProtoAdapter_LocalTime() {
      super(FieldEncoding.LENGTH_DELIMITED, LocalTime.class,
          "type.googleapis.com/squareup.common.time.LocalTime", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LocalTime value) {
      int size = 0;
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.hour_of_day);
      // Hour 9 and minute 30 each take a key byte and a one-byte varint, 4 bytes in all. A value
      // of 128 or more needs a second varint byte, and a negative int32 takes 10 varint bytes.
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minute_of_hour);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LocalTime value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.hour_of_day);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minute_of_hour);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LocalTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag that repeats overwrites the
      // earlier value through its setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.hour_of_day(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.minute_of_hour(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LocalTime redact(LocalTime value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are stripped, so redaction changes a value only when it carried tags
      // this class does not know.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
