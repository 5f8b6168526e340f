/*
 * Holds two optional boolean flags as an immutable protocol-buffer message that can travel as
 * bytes through its Wire adapter or as an Android Parcelable through CREATOR. Values are built
 * with Builder. The nested adapter encodes field 1 and field 2 as booleans, then appends any
 * unknown fields, so bytes the class does not model survive a decode and re-encode.
 * populateDefaults fills null flags with false, and overlay copies every non-null flag from
 * another message onto a copy of this one. Both return this unchanged when nothing would differ,
 * so callers can compare by identity to detect a change.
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

public final class Eventstream extends AndroidMessage<Eventstream, Eventstream.Builder> implements PopulatesDefaults<Eventstream>, OverlaysMessage<Eventstream> {
  public static final ProtoAdapter<Eventstream> ADAPTER = new ProtoAdapter_Eventstream();

  /**
   * The Parcelable creator goes through ADAPTER, so parceling writes and reads the same protobuf
   * bytes as the wire format.
   */
  public static final Parcelable.Creator<Eventstream> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults substitutes this for a null field. Until then a null (absent) flag and an
   * explicit false stay distinct for equals, hashCode and toString.
   */
  public static final Boolean DEFAULT_ANDROID_USE_WORKMANAGER = false;

  public static final Boolean DEFAULT_ANDROID_USE_MAX_FLUSH_INTERVAL = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean android_use_workmanager;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean android_use_max_flush_interval;

  public Eventstream(Boolean android_use_workmanager, Boolean android_use_max_flush_interval) {
    this(android_use_workmanager, android_use_max_flush_interval, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of fields this class does not model, and the adapter writes
   * them back after the known fields.
   */
  public Eventstream(Boolean android_use_workmanager, Boolean android_use_max_flush_interval,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.android_use_workmanager = android_use_workmanager;
    this.android_use_max_flush_interval = android_use_max_flush_interval;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown bytes, so build() on an unmodified builder yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.android_use_workmanager = android_use_workmanager;
    builder.android_use_max_flush_interval = android_use_max_flush_interval;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Eventstream)) return false;
    Eventstream o = (Eventstream) other;
    // Unknown fields count toward equality, so two messages with the same flags but different
    // extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(android_use_workmanager, o.android_use_workmanager)
        && Internal.equals(android_use_max_flush_interval, o.android_use_max_flush_interval);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache, and 0 means not yet computed, so a message whose real hash
    // is 0 is recomputed on each call. A null field contributes 0, and each step multiplies by 37
    // before adding the next field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (android_use_workmanager != null ? android_use_workmanager.hashCode() : 0);
      result = result * 37 + (android_use_max_flush_interval != null ? android_use_max_flush_interval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is prefixed with a comma, and replace(0, 2, ...) then swaps the first ",
    // " for the class name. With both fields null the builder is empty, replace clamps its end to
    // 0, and the result is "Eventstream{}".
    StringBuilder builder = new StringBuilder();
    if (android_use_workmanager != null) builder.append(", android_use_workmanager=").append(android_use_workmanager);
    if (android_use_max_flush_interval != null) builder.append(", android_use_max_flush_interval=").append(android_use_max_flush_interval);
    return builder.replace(0, 2, "Eventstream{").append('}').toString();
  }

  @Override
  public Eventstream populateDefaults() {
    // The builder is created lazily through requireBuilder, so a message with both flags already
    // set returns itself without allocating.
    Builder builder = null;
    if (this.android_use_workmanager == null) {
      builder = requireBuilder(builder).android_use_workmanager(DEFAULT_ANDROID_USE_WORKMANAGER);
    }
    if (this.android_use_max_flush_interval == null) {
      builder = requireBuilder(builder).android_use_max_flush_interval(DEFAULT_ANDROID_USE_MAX_FLUSH_INTERVAL);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public Eventstream overlay(Eventstream other) {
    // Only the non-null fields of other win: this {true, null} overlaid with {null, false} gives
    // {true, false}. The unknown fields of other are not copied.
    Builder builder = null;
    if (other.android_use_workmanager != null) {
      builder = requireBuilder(builder).android_use_workmanager(other.android_use_workmanager);
    }
    if (other.android_use_max_flush_interval != null) {
      builder = requireBuilder(builder).android_use_max_flush_interval(other.android_use_max_flush_interval);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Eventstream, Builder> {
    public Boolean android_use_workmanager;

    public Boolean android_use_max_flush_interval;

    public Builder() {
    }

    public Builder android_use_workmanager(Boolean android_use_workmanager) {
      this.android_use_workmanager = android_use_workmanager;
      return this;
    }

    public Builder android_use_max_flush_interval(Boolean android_use_max_flush_interval) {
      this.android_use_max_flush_interval = android_use_max_flush_interval;
      return this;
    }

    @Override
    public Eventstream build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields, including those
      // collected while decoding.
      return new Eventstream(android_use_workmanager, android_use_max_flush_interval, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Eventstream extends ProtoAdapter<Eventstream> {
    ProtoAdapter_Eventstream() {
      super(FieldEncoding.LENGTH_DELIMITED, Eventstream.class);
    }

    @Override
    public int encodedSize(Eventstream value) {
      // Wire's encodedSizeWithTag counts 0 for a null value, matching encode, which writes nothing
      // for a null field.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.android_use_workmanager)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.android_use_max_flush_interval)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Eventstream value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.android_use_workmanager);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.android_use_max_flush_interval);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Eventstream decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      while (true) {
        // nextTag returns -1 at the end of this message's bytes, which ends the loop.
        int tag = reader.nextTag();
        if (tag == -1) break;
        switch (tag) {
          case 1: {
            builder.android_use_workmanager(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 2: {
            builder.android_use_max_flush_interval(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          default: {
            // Unrecognized tags are consumed and kept by the reader. endMessageAndGetUnknownFields
            // below hands them to the builder so they are re-encoded.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Eventstream redact(Eventstream value) {
      // Both flags are kept as they are, and redaction drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
