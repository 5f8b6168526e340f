/*
 * Holds a required ISO weekday and a required LocalTime as an immutable Wire message, with a
 * Builder to assemble it and a private adapter that turns it to and from protobuf bytes. Decoding
 * reads the tagged fields into a fresh Builder and ends in build(), which is where both required
 * fields are enforced. Because of that, bytes missing either tag fail to decode rather than giving
 * a half-filled value. The nested time_at is sized, written, read and redacted through
 * LocalTime.ADAPTER. Unknown tags are kept as raw bytes and carried through newBuilder, equality,
 * hashing and re-encoding.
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
 * A time of day on a day of the week: [day_of_week] is the ISO day (1 = Monday .. 7 = Sunday).
 */
public final class DayTime extends AndroidMessage<DayTime, DayTime.Builder> {
  /**
   * CREATOR below reads this field while the class initializes, and static fields initialize in
   * text order, so this declaration must stay above it or CREATOR would receive null.
   */
  public static final ProtoAdapter<DayTime> ADAPTER = new ProtoAdapter_DayTime();

  public static final Parcelable.Creator<DayTime> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer day_of_week;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.LocalTime#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LocalTime time_at;

  public DayTime(Integer day_of_week, LocalTime time_at) {
    this(day_of_week, time_at, ByteString.EMPTY);
  }

  /**
   * Nothing here checks for null or for a day outside 1 to 7. Only Builder.build() rejects missing
   * fields, so calling this constructor directly can create a value that decode would refuse.
   */
  public DayTime(Integer day_of_week, LocalTime time_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.day_of_week = day_of_week;
    this.time_at = time_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.day_of_week = day_of_week;
    builder.time_at = time_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DayTime)) return false;
    DayTime o = (DayTime) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(day_of_week, o.day_of_week)
        && Internal.equals(time_at, o.time_at);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (day_of_week != null ? day_of_week.hashCode() : 0);
      result = result * 37 + (time_at != null ? time_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (day_of_week != null) builder.append(", day_of_week=").append(day_of_week);
    if (time_at != null) builder.append(", time_at=").append(time_at);
    return builder.replace(0, 2, "DayTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DayTime, Builder> {
    public Integer day_of_week;

    public LocalTime time_at;

    public Builder() {
    }

    public Builder day_of_week(Integer day_of_week) {
      this.day_of_week = day_of_week;
      return this;
    }

    public Builder time_at(LocalTime time_at) {
      this.time_at = time_at;
      return this;
    }

    @Override
    public DayTime build() {
      // Both fields are required. The thrown exception names every missing field, for example both
      // names when neither was set.
      if (day_of_week == null || time_at == null) {
        throw Internal.missingRequiredFields(day_of_week, "day_of_week", time_at, "time_at");
      }
      return new DayTime(day_of_week, time_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DayTime extends ProtoAdapter<DayTime> {
    public ProtoAdapter_DayTime() {
      super(FieldEncoding.LENGTH_DELIMITED, DayTime.class,
          "type.googleapis.com/squareup.common.time.DayTime", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DayTime value) {
      int size = 0;
      // With day_of_week 3 this adds 2 bytes: one key byte for tag 1 and one varint byte. A
      // time_at of 9:30 adds a key byte, a length byte and its own 4 bytes, so the total is 8
      // before unknown fields.
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.day_of_week);
      size += LocalTime.ADAPTER.encodedSizeWithTag(2, value.time_at);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DayTime value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.day_of_week);
      LocalTime.ADAPTER.encodeWithTag(writer, 2, value.time_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DayTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.day_of_week(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.time_at(LocalTime.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // This throws if tag 1 or tag 2 never appeared in the input, so a partial message cannot be
      // decoded.
      return builder.build();
    }

    @Override
    public DayTime redact(DayTime value) {
      Builder builder = value.newBuilder();
      // No field of this message is itself removed. Only the nested time is passed down for
      // redaction, and unknown bytes are dropped.
      if (builder.time_at != null) builder.time_at = LocalTime.ADAPTER.redact(builder.time_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
