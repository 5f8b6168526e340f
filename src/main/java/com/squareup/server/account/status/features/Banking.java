/*
 * Carries two optional boolean feature flags, tags 1 and 2, as an immutable Wire message that
 * Android can parcel through CREATOR. Every read or merge produces a new instance via Builder.
 * Decode fills a Builder from the wire, populateDefaults turns nulls into false, and overlay
 * layers another instance's set flags on top. Unrecognized tags are kept in unknownFields and
 * written back after the known fields.
 */
package com.squareup.server.account.status.features;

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

public final class Banking extends AndroidMessage<Banking, Banking.Builder>
    implements PopulatesDefaults<Banking>,
    OverlaysMessage<Banking> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<Banking> ADAPTER = new ProtoAdapter_Banking();

  /**
   * Parcelling goes through ADAPTER, so a parcel holds the same protobuf bytes that encode
   * produces.
   */
  public static final Parcelable.Creator<Banking> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Boolean DEFAULT_ACCESS_SAVINGS = false;

  public static final Boolean DEFAULT_UNIFIED_ACTIVITY_V2 = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean access_savings;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean unified_activity_v2;

  public Banking(Boolean access_savings, Boolean unified_activity_v2) {
    this(access_savings, unified_activity_v2, ByteString.EMPTY);
  }

  /**
   * Either flag may be null for unset. unknownFields is the raw bytes of tags this type does not
   * declare, re-emitted unchanged on encode.
   */
  public Banking(Boolean access_savings, Boolean unified_activity_v2,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.access_savings = access_savings;
    this.unified_activity_v2 = unified_activity_v2;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.access_savings = access_savings;
    builder.unified_activity_v2 = unified_activity_v2;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Banking)) return false;
    Banking o = (Banking) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(access_savings, o.access_savings)
        && Internal.equals(unified_activity_v2, o.unified_activity_v2);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field, with zero meaning not yet computed. A hash that
    // really equals 0 is therefore recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (access_savings != null ? access_savings.hashCode() : 0);
      result = result * 37 + (unified_activity_v2 != null ? unified_activity_v2.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (access_savings != null) builder.append(", access_savings=").append(access_savings);
    if (unified_activity_v2 != null) builder.append(", unified_activity_v2=").append(unified_activity_v2);
    // The first two characters, the leading ", " of the first present field, become the prefix.
    // With no fields set the output is "Banking{}".
    return builder.replace(0, 2, "Banking{").append('}').toString();
  }

  @Override
  public Banking populateDefaults() {
    // Returns this unchanged when both flags are set. With access_savings null and
    // unified_activity_v2 true, the result is (false, true) with unknown fields carried over.
    Builder builder = null;
    if (access_savings == null) {
      builder = requireBuilder(builder)
          .access_savings(DEFAULT_ACCESS_SAVINGS);
    }
    if (unified_activity_v2 == null) {
      builder = requireBuilder(builder)
          .unified_activity_v2(DEFAULT_UNIFIED_ACTIVITY_V2);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public Banking overlay(Banking overlay) {
    // Set flags in the argument replace this message's values and null ones leave them alone. So
    // (null, true) overlaid with (true, null) gives (true, true), still with this message's
    // unknown fields.
    Builder builder = null;
    if (overlay.access_savings != null) {
      builder = requireBuilder(builder)
          .access_savings(overlay.access_savings);
    }
    if (overlay.unified_activity_v2 != null) {
      builder = requireBuilder(builder)
          .unified_activity_v2(overlay.unified_activity_v2);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Banking, Builder> {
    public Boolean access_savings;

    public Boolean unified_activity_v2;

    public Builder access_savings(Boolean access_savings) {
      this.access_savings = access_savings;
      return this;
    }

    public Builder unified_activity_v2(Boolean unified_activity_v2) {
      this.unified_activity_v2 = unified_activity_v2;
      return this;
    }

    @Override
    public Banking build() {
      // buildUnknownFields supplies the bytes added by newBuilder or decode, so a rebuilt copy
      // keeps them.
      return new Banking(access_savings, unified_activity_v2, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Banking extends ProtoAdapter<Banking> {
    public ProtoAdapter_Banking() {
      // LENGTH_DELIMITED means that when this message is nested in another it is written as a
      // length-prefixed byte block.
      super(FieldEncoding.LENGTH_DELIMITED, Banking.class);
    }

    @Override
    public int encodedSize(Banking value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.access_savings)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unified_activity_v2)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Banking value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.access_savings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unified_activity_v2);
      // Unknown bytes go after the known tags; encodedSize counts their size so the length prefix
      // matches what is written.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Banking decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began, so endMessageAndGetUnknownFields can return the
      // bytes of every skipped tag.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.access_savings(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.unified_activity_v2(ProtoAdapter.BOOL.decode(reader)); break;
          // An unrecognized tag is read and set aside instead of failing, which keeps newer
          // senders' fields for re-encoding.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Banking redact(Banking value) {
      // Both flags are kept as they are; only the unknown bytes are dropped from the copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
