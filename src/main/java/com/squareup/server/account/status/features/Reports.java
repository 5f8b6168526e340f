/*
 * Holds three optional report flags as an immutable Wire protobuf message that can also be passed
 * in an Android Parcel through CREATOR. ProtoAdapter_Reports maps tags 1, 3 and 4 to the fields,
 * so tag 2 and any other tag are kept as unknown fields and written back on encode. A null field
 * means the flag was absent. populateDefaults turns each absent flag into false, and overlay
 * copies another instance's set flags over this one. Both return this same object when nothing
 * changes.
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

public final class Reports extends AndroidMessage<Reports, Reports.Builder>
    implements PopulatesDefaults<Reports>, OverlaysMessage<Reports> {
  private static final long serialVersionUID = 0L;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
  public final Boolean use_alternate_sales_summary;
  /**
   * Tag numbers skip 2, and the field order here sets the order that encode writes tags in.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
  public final Boolean hide_tips;
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
  public final Boolean see_measurement_unit;

  public Reports(
      Boolean use_alternate_sales_summary,
      Boolean hide_tips,
      Boolean see_measurement_unit) {
    this(use_alternate_sales_summary, hide_tips, see_measurement_unit, ByteString.EMPTY);
  }

  public Reports(
      Boolean use_alternate_sales_summary,
      Boolean hide_tips,
      Boolean see_measurement_unit,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_alternate_sales_summary = use_alternate_sales_summary;
    this.hide_tips = hide_tips;
    this.see_measurement_unit = see_measurement_unit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_alternate_sales_summary = use_alternate_sales_summary;
    builder.hide_tips = hide_tips;
    builder.see_measurement_unit = see_measurement_unit;
    // Copying unknown fields keeps tag 2 and other unrecognised tags when a copy is built and
    // re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Reports)) return false;
    Reports o = (Reports) other;
    // Unknown fields count toward equality, so a message decoded with an extra tag 2 differs from
    // one without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(use_alternate_sales_summary, o.use_alternate_sales_summary)
        && Internal.equals(hide_tips, o.hide_tips)
        && Internal.equals(see_measurement_unit, o.see_measurement_unit);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 is taken as "not computed", so a real hash of 0 is recomputed each call.
    // Each flag adds 1231 when true, 1237 when false and 0 when null after multiplying by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (use_alternate_sales_summary != null ? use_alternate_sales_summary.hashCode() : 0);
      result = result * 37 + (hide_tips != null ? hide_tips.hashCode() : 0);
      result = result * 37 + (see_measurement_unit != null ? see_measurement_unit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (use_alternate_sales_summary != null) builder.append(", use_alternate_sales_summary=").append(use_alternate_sales_summary);
    if (hide_tips != null) builder.append(", hide_tips=").append(hide_tips);
    if (see_measurement_unit != null) builder.append(", see_measurement_unit=").append(see_measurement_unit);
    // The first ", " separator becomes the "Reports{" prefix. With every flag null the clamped
    // replace still yields Reports{}.
    return builder.replace(0, 2, "Reports{").append('}').toString();
  }

  public static final ProtoAdapter<Reports> ADAPTER = new ProtoAdapter_Reports();

  public static final Parcelable.Creator<Reports> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Boolean DEFAULT_USE_ALTERNATE_SALES_SUMMARY = false;

  public static final Boolean DEFAULT_HIDE_TIPS = DEFAULT_USE_ALTERNATE_SALES_SUMMARY;

  /**
   * Chained through DEFAULT_HIDE_TIPS to the first default, so all three defaults are false and
   * change together.
   */
  public static final Boolean DEFAULT_SEE_MEASUREMENT_UNIT = DEFAULT_HIDE_TIPS;

  @Override
  public Reports populateDefaults() {
    // A builder is made lazily on the first null flag and reused for the rest. Example: hide_tips
    // null with the other two set gives a copy with hide_tips false and the same unknown fields.
    Builder builder = null;
    if (this.use_alternate_sales_summary == null) {
      builder = requireBuilder(builder).use_alternate_sales_summary(DEFAULT_USE_ALTERNATE_SALES_SUMMARY);
    }
    if (this.hide_tips == null) {
      builder = requireBuilder(builder).hide_tips(DEFAULT_HIDE_TIPS);
    }
    if (this.see_measurement_unit == null) {
      builder = requireBuilder(builder).see_measurement_unit(DEFAULT_SEE_MEASUREMENT_UNIT);
    }
    return builder != null ? builder.build() : this;
  }

  @Override
  public Reports overlay(Reports parent) {
    // Flags that parent sets win, and flags parent leaves null keep this instance's value.
    // Example: this has false, true and null, parent has null, false and true, so the result is
    // false, false and true.
    Builder builder = null;
    if (parent.use_alternate_sales_summary != null) {
      builder = requireBuilder(builder).use_alternate_sales_summary(parent.use_alternate_sales_summary);
    }
    if (parent.hide_tips != null) {
      builder = requireBuilder(builder).hide_tips(parent.hide_tips);
    }
    if (parent.see_measurement_unit != null) {
      builder = requireBuilder(builder).see_measurement_unit(parent.see_measurement_unit);
    }
    return builder != null ? builder.build() : this;
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Reports, Builder> {
    public Boolean use_alternate_sales_summary;

    public Boolean hide_tips;

    public Boolean see_measurement_unit;

    public Builder() {
    }

    public Builder use_alternate_sales_summary(Boolean use_alternate_sales_summary) {
      this.use_alternate_sales_summary = use_alternate_sales_summary;
      return this;
    }

    public Builder hide_tips(Boolean hide_tips) {
      this.hide_tips = hide_tips;
      return this;
    }

    public Builder see_measurement_unit(Boolean see_measurement_unit) {
      this.see_measurement_unit = see_measurement_unit;
      return this;
    }

    @Override
    public Reports build() {
      return new Reports(
          use_alternate_sales_summary,
          hide_tips,
          see_measurement_unit,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Reports extends ProtoAdapter<Reports> {
    public ProtoAdapter_Reports() {
      super(FieldEncoding.LENGTH_DELIMITED, Reports.class);
    }

    @Override
    public int encodedSize(Reports value) {
      // Each set flag costs 2 bytes, because tags 1, 3 and 4 each fit in one key byte. All three
      // set with no unknown fields gives 6, and null flags add 0.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_alternate_sales_summary)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.hide_tips)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.see_measurement_unit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Reports value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_alternate_sales_summary);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.hide_tips);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.see_measurement_unit);
      // Raw unknown bytes go last, after the three known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Reports decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag overwrites the earlier value through
      // its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.use_alternate_sales_summary(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.hide_tips(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.see_measurement_unit(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Tag 2 lands here, and its bytes are returned by endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Reports redact(Reports value) {
      // Keeps all three flags and clears only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
