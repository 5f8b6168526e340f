/*
 * A Wire message with no declared fields: every field it receives is kept as unknown bytes and
 * written back unchanged, so its content passes through opaque. It also holds CalendarUnit, an
 * enum of unit numbers with its own adapter. Builder, ADAPTER and CREATOR follow the same path as
 * the other messages, decoding through a builder and encoding from the instance, but here the
 * unknown bytes are all there is to carry.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class CalendarPeriod extends AndroidMessage<CalendarPeriod, CalendarPeriod.Builder> implements PopulatesDefaults<CalendarPeriod>, OverlaysMessage<CalendarPeriod> {
  public static final ProtoAdapter<CalendarPeriod> ADAPTER = new ProtoAdapter_CalendarPeriod();

  public static final Parcelable.Creator<CalendarPeriod> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public CalendarPeriod() {
    this(ByteString.EMPTY);
  }

  public CalendarPeriod(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CalendarPeriod)) return false;
    CalendarPeriod o = (CalendarPeriod) other;
    // Equality rests only on the raw unknown bytes, so two instances are equal exactly when their
    // stored bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Unlike the messages with fields, the hash is not cached here and is recomputed from the
    // bytes on each call.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, so replace inserts the prefix into the empty builder and the
    // result is always "CalendarPeriod{}", even when unknown bytes are held.
    return builder.replace(0, 2, "CalendarPeriod{").append('}').toString();
  }

  public enum CalendarUnit implements WireEnum {
    DO_NOT_USE(0),

    DAYS(1),

    WEEKS(2),

    MONTHS(3),

    YEARS(4);

    public static final ProtoAdapter<CalendarUnit> ADAPTER = new ProtoAdapter_CalendarUnit();

    private final int value;

    private CalendarUnit(int value) {
      this.value = value;
    }

    /**
     * Numbers 0 to 4 map to constants; any other number gives null, which the enum adapter reports
     * as an unknown constant.
     */
    public static CalendarUnit fromValue(int value) {
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return DAYS;
        case 2: return WEEKS;
        case 3: return MONTHS;
        case 4: return YEARS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CalendarUnit extends EnumAdapter<CalendarUnit> {
      ProtoAdapter_CalendarUnit() {
        super(CalendarUnit.class);
      }

      @Override
      protected CalendarUnit fromValue(int value) {
        return CalendarUnit.fromValue(value);
      }
    }
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  @Override
  public CalendarPeriod populateDefaults() {
    // With no fields there are no defaults to apply, so the instance is returned unchanged.
    return this;
  }

  @Override
  public CalendarPeriod overlay(CalendarPeriod source) {
    // There are no known fields to copy from source, so this is returned and source's unknown
    // bytes are not merged in.
    return this;
  }

  public static final class Builder extends Message.Builder<CalendarPeriod, Builder> {
    @Override
    public CalendarPeriod build() {
      return new CalendarPeriod(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CalendarPeriod extends ProtoAdapter<CalendarPeriod> {
    public ProtoAdapter_CalendarPeriod() {
      super(FieldEncoding.LENGTH_DELIMITED, CalendarPeriod.class);
    }

    @Override
    public int encodedSize(CalendarPeriod value) {
      // Size is just the unknown bytes; an instance decoded from 6 bytes of fields reports 6.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CalendarPeriod value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CalendarPeriod decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, so all fields are buffered as unknown and attached
      // by endMessageAndGetUnknownFields below.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CalendarPeriod redact(CalendarPeriod value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so a redacted CalendarPeriod is always empty
      // and encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
