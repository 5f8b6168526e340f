/*
 * Carries an optional signed 64-bit instant_usec and an ordered list of tz_name strings as a Wire
 * protobuf message, with Android parcel support through CREATOR and ADAPTER. Builder starts with
 * an empty mutable list so decode can append one name per tag-2 field. build passes that list to
 * the constructor, which stores it through Internal.immutableCopyOf. equals, hashCode and toString
 * read tz_name without null checks and rely on the value the constructor stores there.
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
import java.util.List;

import okio.ByteString;

/**
 * A moment in time, in microseconds since the epoch, with the names of the time zones it was
 * recorded in (the first one is the zone to show it in).
 */
public final class DateTime extends AndroidMessage<DateTime, DateTime.Builder> {
  public static final ProtoAdapter<DateTime> ADAPTER = new ProtoAdapter_DateTime();

  public static final Parcelable.Creator<DateTime> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long instant_usec;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> tz_name;

  public DateTime(Long instant_usec, List<String> tz_name) {
    this(instant_usec, tz_name, ByteString.EMPTY);
  }

  public DateTime(Long instant_usec, List<String> tz_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.instant_usec = instant_usec;
    this.tz_name = Internal.immutableCopyOf("tz_name", tz_name);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.instant_usec = instant_usec;
    // The builder's list comes from Internal.copyOf rather than being the message's own field
    // object.
    builder.tz_name = Internal.copyOf(tz_name);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DateTime)) return false;
    DateTime o = (DateTime) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(instant_usec, o.instant_usec)
        && tz_name.equals(o.tz_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (instant_usec != null ? instant_usec.hashCode() : 0);
      // Lists hash by content, so an empty tz_name contributes the empty-list hash, 1, not 0.
      result = result * 37 + tz_name.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (instant_usec != null) builder.append(", instant_usec=").append(instant_usec);
    // With instant_usec 5 and tz_name [a, b] this yields DateTime{instant_usec=5, tz_name=[a, b]};
    // with neither set the result is DateTime{}.
    if (!tz_name.isEmpty()) builder.append(", tz_name=").append(tz_name);
    return builder.replace(0, 2, "DateTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DateTime, Builder> {
    public Long instant_usec;

    public List<String> tz_name;

    public Builder() {
      tz_name = Internal.newMutableList();
    }

    public Builder instant_usec(Long instant_usec) {
      this.instant_usec = instant_usec;
      return this;
    }

    /**
     * Rejects a list with null elements through Internal.checkElementsNotNull, then keeps the
     * caller's list object itself as the builder's list.
     */
    public Builder tz_name(List<String> tz_name) {
      Internal.checkElementsNotNull(tz_name);
      this.tz_name = tz_name;
      return this;
    }

    @Override
    public DateTime build() {
      return new DateTime(instant_usec, tz_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DateTime extends ProtoAdapter<DateTime> {
    public ProtoAdapter_DateTime() {
      super(FieldEncoding.LENGTH_DELIMITED, DateTime.class,
          "type.googleapis.com/squareup.common.time.DateTime", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DateTime value) {
      int size = 0;
      // INT64 is a plain varint: instant_usec 1 takes 1 key byte plus 1 value byte, while any
      // negative value takes 10 value bytes; null adds nothing.
      size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.instant_usec);
      // Each name is written as its own tag-2 field, so the size sums one key, length and body per
      // entry.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.tz_name);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DateTime value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.instant_usec);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.tz_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DateTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.instant_usec(ProtoAdapter.INT64.decode(reader)); break;
          // Appends rather than replaces, so repeated tag-2 fields collect in wire order, while a
          // repeated tag 1 keeps only the last value.
          case 2: builder.tz_name.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DateTime redact(DateTime value) {
      // Keeps instant_usec and tz_name and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
