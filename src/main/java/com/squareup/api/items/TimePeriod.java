/*
 * Wraps a recurring weekly time slot as an immutable Wire message of two string fields, an id and
 * the raw iCalendar text. ADAPTER encodes and decodes it, and newBuilder() and Builder.build()
 * carry both fields and the unknown-field bytes across edits. The iCalendar text is stored and
 * compared as a plain string and is never parsed here.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A time of the week that recurs, as an iCalendar event ({@code ical_data}): its DTSTART, its end
 * (DTEND or DURATION) and its RRULE (weekly, on the days of BYDAY).
 */
public final class TimePeriod extends Message<TimePeriod, TimePeriod.Builder> {
  public static final ProtoAdapter<TimePeriod> ADAPTER = ProtoAdapter.newMessageAdapter(TimePeriod.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Compared by exact string equality, so two texts that describe the same schedule but differ in
   * line order or spacing are unequal.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ical_data;

  public TimePeriod(String id, String ical_data) {
    this(id, ical_data, ByteString.EMPTY);
  }

  public TimePeriod(String id, String ical_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.ical_data = ical_data;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.ical_data = ical_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimePeriod)) return false;
    TimePeriod o = (TimePeriod) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(ical_data, o.ical_data);
  }

  /**
   * Computed once and cached in the inherited hashCode field. For example, with id null the first
   * step adds 0, so the result is (unknownHash * 37) * 37 + the hash of ical_data.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (ical_data != null ? ical_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TimePeriod, Builder> {
    public String id;

    public String ical_data;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder ical_data(String ical_data) {
      this.ical_data = ical_data;
      return this;
    }

    @Override public TimePeriod build() {
      return new TimePeriod(id, ical_data, super.buildUnknownFields());
    }
  }
}
