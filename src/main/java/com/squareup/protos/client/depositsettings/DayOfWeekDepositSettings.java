/*
 * Holds one day entry of a deposit schedule, an optional day_of_week number and a required
 * DepositInterval, and converts it to and from protobuf bytes through ADAPTER. Only the Builder
 * enforces the required field, so decode(), redact() and build() throw when deposit_interval is
 * absent, while the public constructors accept null. Unknown tags survive a decode and encode
 * round trip; redact() drops them.
 */
package com.squareup.protos.client.depositsettings;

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
 * The deposit interval of one day of the week ([day_of_week], ISO: 1 = Monday .. 7 = Sunday).
 */
public final class DayOfWeekDepositSettings extends AndroidMessage<DayOfWeekDepositSettings, DayOfWeekDepositSettings.Builder> {
  public static final ProtoAdapter<DayOfWeekDepositSettings> ADAPTER = new ProtoAdapter_DayOfWeekDepositSettings();

  public static final Parcelable.Creator<DayOfWeekDepositSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer day_of_week;

  /**
   * Marked REQUIRED, yet only Builder.build() checks it; a record made through a constructor can
   * hold null here.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.depositsettings.DepositInterval#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final DepositInterval deposit_interval;

  public DayOfWeekDepositSettings(Integer day_of_week, DepositInterval deposit_interval) {
    this(day_of_week, deposit_interval, ByteString.EMPTY);
  }

  /**
   * The unknown fields go to the base class, which exposes them as unknownFields() for equals,
   * hashCode and encode().
   */
  public DayOfWeekDepositSettings(Integer day_of_week, DepositInterval deposit_interval, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.day_of_week = day_of_week;
    this.deposit_interval = deposit_interval;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.day_of_week = day_of_week;
    builder.deposit_interval = deposit_interval;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Internal.equals treats two nulls as equal; the unknown fields must match as well.
    if (other == this) return true;
    if (!(other instanceof DayOfWeekDepositSettings)) return false;
    DayOfWeekDepositSettings o = (DayOfWeekDepositSettings) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(day_of_week, o.day_of_week)
        && Internal.equals(deposit_interval, o.deposit_interval);
  }

  @Override
  public int hashCode() {
    // Cached in the base hashCode field, where 0 means not computed. Because Integer.hashCode is
    // the value itself, day_of_week = 3 contributes 3 * 37 = 111 to the final result once the
    // interval hash is added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (day_of_week != null ? day_of_week.hashCode() : 0);
      result = result * 37 + (deposit_interval != null ? deposit_interval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (day_of_week != null) builder.append(", day_of_week=").append(day_of_week);
    if (deposit_interval != null) builder.append(", deposit_interval=").append(deposit_interval);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class name. So day_of_week = 1 alone gives
    // DayOfWeekDepositSettings{day_of_week=1}, and with nothing set the empty buffer becomes
    // DayOfWeekDepositSettings{}.
    return builder.replace(0, 2, "DayOfWeekDepositSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DayOfWeekDepositSettings, Builder> {
    public Integer day_of_week;

    public DepositInterval deposit_interval;

    public Builder() {
    }

    public Builder day_of_week(Integer day_of_week) {
      this.day_of_week = day_of_week;
      return this;
    }

    public Builder deposit_interval(DepositInterval deposit_interval) {
      this.deposit_interval = deposit_interval;
      return this;
    }

    @Override
    public DayOfWeekDepositSettings build() {
      // The check happens here rather than in the constructor, so decoding input without tag 2
      // fails with deposit_interval named as the missing field.
      if (deposit_interval == null) {
        throw Internal.missingRequiredFields(deposit_interval, "deposit_interval");
      }
      return new DayOfWeekDepositSettings(day_of_week, deposit_interval, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DayOfWeekDepositSettings extends ProtoAdapter<DayOfWeekDepositSettings> {
    public ProtoAdapter_DayOfWeekDepositSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, DayOfWeekDepositSettings.class,
          "type.googleapis.com/squareup.client.depositsettings.DayOfWeekDepositSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DayOfWeekDepositSettings value) {
      // Null fields count 0. The unknown bytes are added to match encode(), which writes them
      // after the two fields.
      int size = 0;
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.day_of_week);
      size += DepositInterval.ADAPTER.encodedSizeWithTag(2, value.deposit_interval);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DayOfWeekDepositSettings value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.day_of_week);
      DepositInterval.ADAPTER.encodeWithTag(writer, 2, value.deposit_interval);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DayOfWeekDepositSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is required by endMessageAndGetUnknownFields to close this
      // nested message and return the unknown fields read inside it, so the pair must bracket the
      // loop.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag that repeats overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.day_of_week(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.deposit_interval(DepositInterval.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are read into the reader's unknown-field buffer rather than discarded,
            // so encode() can write them back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DayOfWeekDepositSettings redact(DayOfWeekDepositSettings value) {
      Builder builder = value.newBuilder();
      // day_of_week is kept as is and the nested interval is redacted by its own adapter; build()
      // then reruns the required check.
      if (builder.deposit_interval != null) builder.deposit_interval = DepositInterval.ADAPTER.redact(builder.deposit_interval);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
