/*
 * Holds a whole deposit schedule: a list of DayOfWeekDepositSettings entries, two optional flags
 * and an optional default LocalTime cut-off, converted to and from protobuf bytes by ADAPTER. On a
 * built record the list is not null, and an empty list means no entries. Decoding appends each
 * tag-1 entry to the builder's list in wire order, and each entry's own decode enforces its
 * required interval. redact() redacts every entry and the default cut-off and drops the unknown
 * fields.
 */
package com.squareup.protos.client.depositsettings;

import android.os.Parcelable;

import com.squareup.protos.common.time.LocalTime;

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
 * The seller's deposit schedule: one entry a day of the week, Monday first; [pause_settlement] turns automatic deposits off; [settle_if_optional] deposits the weekend balance on Friday; [default_cutoff_at] is the usual close of day.
 */
public final class DepositSettings extends AndroidMessage<DepositSettings, DepositSettings.Builder> {
  public static final ProtoAdapter<DepositSettings> ADAPTER = new ProtoAdapter_DepositSettings();

  public static final Parcelable.Creator<DepositSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * REPEATED: each entry is written as its own tag-1 record and the order of entries is kept;
   * nothing here checks that days are unique or sorted.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DayOfWeekDepositSettings> day_of_week_deposit_settings;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean pause_settlement;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean settle_if_optional;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.time.LocalTime#ADAPTER"
  )
  public final LocalTime default_cutoff_at;

  public DepositSettings(List<DayOfWeekDepositSettings> day_of_week_deposit_settings, Boolean pause_settlement, Boolean settle_if_optional, LocalTime default_cutoff_at) {
    this(day_of_week_deposit_settings, pause_settlement, settle_if_optional, default_cutoff_at, ByteString.EMPTY);
  }

  public DepositSettings(List<DayOfWeekDepositSettings> day_of_week_deposit_settings, Boolean pause_settlement, Boolean settle_if_optional, LocalTime default_cutoff_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf keeps an unmodifiable copy, so later changes to the caller's list
    // do not reach this record. equals, hashCode and toString call the list without a null check.
    this.day_of_week_deposit_settings = Internal.immutableCopyOf("day_of_week_deposit_settings", day_of_week_deposit_settings);
    this.pause_settlement = pause_settlement;
    this.settle_if_optional = settle_if_optional;
    this.default_cutoff_at = default_cutoff_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Internal.copyOf gives the builder a mutable list of its own, so adding to or removing from
    // the builder's list leaves this record unchanged.
    builder.day_of_week_deposit_settings = Internal.copyOf(day_of_week_deposit_settings);
    builder.pause_settlement = pause_settlement;
    builder.settle_if_optional = settle_if_optional;
    builder.default_cutoff_at = default_cutoff_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DepositSettings)) return false;
    DepositSettings o = (DepositSettings) other;
    // List equality goes element by element in order, so the same days listed in a different order
    // make two settings unequal.
    return unknownFields().equals(o.unknownFields())
        && day_of_week_deposit_settings.equals(o.day_of_week_deposit_settings)
        && Internal.equals(pause_settlement, o.pause_settlement)
        && Internal.equals(settle_if_optional, o.settle_if_optional)
        && Internal.equals(default_cutoff_at, o.default_cutoff_at);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + day_of_week_deposit_settings.hashCode();
      result = result * 37 + (pause_settlement != null ? pause_settlement.hashCode() : 0);
      result = result * 37 + (settle_if_optional != null ? settle_if_optional.hashCode() : 0);
      result = result * 37 + (default_cutoff_at != null ? default_cutoff_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, so new Builder().build() prints DepositSettings{}.
    if (!day_of_week_deposit_settings.isEmpty()) builder.append(", day_of_week_deposit_settings=").append(day_of_week_deposit_settings);
    if (pause_settlement != null) builder.append(", pause_settlement=").append(pause_settlement);
    if (settle_if_optional != null) builder.append(", settle_if_optional=").append(settle_if_optional);
    if (default_cutoff_at != null) builder.append(", default_cutoff_at=").append(default_cutoff_at);
    return builder.replace(0, 2, "DepositSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DepositSettings, Builder> {
    public List<DayOfWeekDepositSettings> day_of_week_deposit_settings;

    public Boolean pause_settlement;

    public Boolean settle_if_optional;

    public LocalTime default_cutoff_at;

    public Builder() {
      // Starts with an empty mutable list so decode() can add() entries directly without calling
      // the setter.
      day_of_week_deposit_settings = Internal.newMutableList();
    }

    public Builder day_of_week_deposit_settings(List<DayOfWeekDepositSettings> day_of_week_deposit_settings) {
      // Rejects null elements but stores the given list itself rather than a copy; changes to it
      // before build() still show up, and build() then takes the immutable copy.
      Internal.checkElementsNotNull(day_of_week_deposit_settings);
      this.day_of_week_deposit_settings = day_of_week_deposit_settings;
      return this;
    }

    public Builder pause_settlement(Boolean pause_settlement) {
      this.pause_settlement = pause_settlement;
      return this;
    }

    public Builder settle_if_optional(Boolean settle_if_optional) {
      this.settle_if_optional = settle_if_optional;
      return this;
    }

    public Builder default_cutoff_at(LocalTime default_cutoff_at) {
      this.default_cutoff_at = default_cutoff_at;
      return this;
    }

    @Override
    public DepositSettings build() {
      // No field is required, so this never fails for a missing value.
      return new DepositSettings(day_of_week_deposit_settings, pause_settlement, settle_if_optional, default_cutoff_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DepositSettings extends ProtoAdapter<DepositSettings> {
    public ProtoAdapter_DepositSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, DepositSettings.class,
          "type.googleapis.com/squareup.client.depositsettings.DepositSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DepositSettings value) {
      int size = 0;
      // asRepeated sizes every entry with its own tag and length prefix, so an empty list counts 0
      // bytes.
      size += DayOfWeekDepositSettings.ADAPTER.asRepeated().encodedSizeWithTag(1, value.day_of_week_deposit_settings);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.pause_settlement);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.settle_if_optional);
      size += LocalTime.ADAPTER.encodedSizeWithTag(4, value.default_cutoff_at);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DepositSettings value) throws IOException {
      DayOfWeekDepositSettings.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.day_of_week_deposit_settings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.pause_settlement);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.settle_if_optional);
      LocalTime.ADAPTER.encodeWithTag(writer, 4, value.default_cutoff_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DepositSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one entry, so three entries on the wire give a list of
          // three in the same order. Unlike the single fields below, repeats accumulate instead of
          // replacing.
          case 1: builder.day_of_week_deposit_settings.add(DayOfWeekDepositSettings.ADAPTER.decode(reader)); break;
          case 2: builder.pause_settlement(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.settle_if_optional(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.default_cutoff_at(LocalTime.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this nested message, and its unknown fields join the
      // builder before build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DepositSettings redact(DepositSettings value) {
      Builder builder = value.newBuilder();
      // redactElements runs DayOfWeekDepositSettings.ADAPTER.redact on each entry, which in turn
      // redacts that entry's DepositInterval; the two flags are kept as they are.
      builder.day_of_week_deposit_settings = Internal.redactElements(builder.day_of_week_deposit_settings, DayOfWeekDepositSettings.ADAPTER);
      if (builder.default_cutoff_at != null) builder.default_cutoff_at = LocalTime.ADAPTER.redact(builder.default_cutoff_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
