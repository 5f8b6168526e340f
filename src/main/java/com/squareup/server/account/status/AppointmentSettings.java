/*
 * Holds one optional boolean flag, recently_joined_appointments, as an immutable Wire protobuf
 * message at tag 1. Any unrecognised fields travel along as raw bytes. ADAPTER decodes bytes into
 * a Builder and builds the instance, and it encodes instances back to bytes. CREATOR reuses
 * ADAPTER, so Android parcels carry the same encoding. New values come only from newBuilder or
 * overlay, which copy this instance into a Builder and build a fresh message, so an instance never
 * changes and its cached hash stays valid.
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

public final class AppointmentSettings extends AndroidMessage<AppointmentSettings, AppointmentSettings.Builder> implements PopulatesDefaults<AppointmentSettings>, OverlaysMessage<AppointmentSettings> {
  public static final ProtoAdapter<AppointmentSettings> ADAPTER = new ProtoAdapter_AppointmentSettings();

  public static final Parcelable.Creator<AppointmentSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * This is the proto default for the flag, but populateDefaults does not apply it, so a missing
   * flag stays null rather than becoming false.
   */
  public static final Boolean DEFAULT_RECENTLY_JOINED_APPOINTMENTS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean recently_joined_appointments;

  public AppointmentSettings(Boolean recently_joined_appointments) {
    this(recently_joined_appointments, ByteString.EMPTY);
  }

  public AppointmentSettings(Boolean recently_joined_appointments, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recently_joined_appointments = recently_joined_appointments;
  }

  @Override
  public Builder newBuilder() {
    // Unknown fields are copied too, so calling build() straight after newBuilder() yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.recently_joined_appointments = recently_joined_appointments;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppointmentSettings)) return false;
    AppointmentSettings o = (AppointmentSettings) other;
    // Unknown bytes take part in equality, so two messages with the same flag but different
    // unrecognised fields are not equal; a null flag matches only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recently_joined_appointments, o.recently_joined_appointments);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field starts at 0 and caches the first computed result; if the
    // computed value happens to be 0 it is simply recomputed on each call, and a null flag
    // contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recently_joined_appointments != null ? recently_joined_appointments.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recently_joined_appointments != null) builder.append(", recently_joined_appointments=").append(recently_joined_appointments);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class prefix, giving
    // "AppointmentSettings{recently_joined_appointments=true}"; with the flag null the builder is
    // empty, replace just inserts, and the result is "AppointmentSettings{}".
    return builder.replace(0, 2, "AppointmentSettings{").append('}').toString();
  }

  @Override
  public AppointmentSettings overlay(AppointmentSettings source) {
    // The builder is made lazily, so a source with nothing set returns this very instance rather
    // than a copy. Only non-null source values win: this=false with source=true gives a new
    // message with true, while a null source flag keeps false. Unknown fields come from this, not
    // from source.
    Builder builder = null;
    if (source.recently_joined_appointments != null) {
      builder = requireBuilder(builder)
          .recently_joined_appointments(source.recently_joined_appointments);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  @Override
  public AppointmentSettings populateDefaults() {
    // No default is filled in here, so the message is returned unchanged even when the flag is
    // null.
    return this;
  }

  public static final class Builder extends Message.Builder<AppointmentSettings, Builder> {
    public Boolean recently_joined_appointments;

    public Builder recently_joined_appointments(Boolean recently_joined_appointments) {
      this.recently_joined_appointments = recently_joined_appointments;
      return this;
    }

    @Override
    public AppointmentSettings build() {
      return new AppointmentSettings(recently_joined_appointments, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppointmentSettings extends ProtoAdapter<AppointmentSettings> {
    public ProtoAdapter_AppointmentSettings() {
      // LENGTH_DELIMITED is the wire type used when this message is nested inside another
      // message's encoding.
      super(FieldEncoding.LENGTH_DELIMITED, AppointmentSettings.class);
    }

    @Override
    public int encodedSize(AppointmentSettings value) {
      // Wire writes nothing for a null field, so an absent flag costs 0 bytes; a set flag costs
      // one tag byte plus one varint byte, so 2 bytes, plus the raw unknown bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.recently_joined_appointments) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppointmentSettings value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.recently_joined_appointments);
      // Unknown bytes are written after the known field, so fields this class does not model
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppointmentSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A repeated tag 1 overwrites the
      // earlier value, so the last one wins; every other tag is buffered by the reader as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recently_joined_appointments(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      // The token from beginMessage must be handed back here; the call ends the message and
      // returns the unknown fields buffered during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AppointmentSettings redact(AppointmentSettings value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields and keeps the flag.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
