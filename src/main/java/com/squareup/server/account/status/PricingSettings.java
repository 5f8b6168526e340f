/*
 * An immutable protobuf message with one optional boolean under tag 1, plus its Builder and its
 * wire adapter. Decoding fills a Builder tag by tag and keeps unrecognised tags as unknown fields.
 * Encoding writes the boolean and then those unknown bytes back out. populateDefaults and overlay
 * each return a changed copy through a lazily created Builder, or this same instance when nothing
 * would change.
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

public final class PricingSettings extends AndroidMessage<PricingSettings, PricingSettings.Builder> implements PopulatesDefaults<PricingSettings>, OverlaysMessage<PricingSettings> {
  public static final ProtoAdapter<PricingSettings> ADAPTER = new ProtoAdapter_PricingSettings();

  public static final Parcelable.Creator<PricingSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Applied only by populateDefaults; a null field means the value was never set, which is
   * distinct from false.
   */
  public static final Boolean DEFAULT_USE_PRODUCT_SET_TAXES = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_product_set_taxes;

  public PricingSettings(Boolean use_product_set_taxes) {
    this(use_product_set_taxes, ByteString.EMPTY);
  }

  public PricingSettings(Boolean use_product_set_taxes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_product_set_taxes = use_product_set_taxes;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_product_set_taxes = use_product_set_taxes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PricingSettings)) return false;
    PricingSettings o = (PricingSettings) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(use_product_set_taxes, o.use_product_set_taxes);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
    // message whose hash is really 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (use_product_set_taxes != null ? use_product_set_taxes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (use_product_set_taxes != null) builder.append(", use_product_set_taxes=").append(use_product_set_taxes);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // turns that separator into the prefix. With the field null the builder is empty, the replace
    // simply inserts the prefix, and the result is "PricingSettings{}".
    return builder.replace(0, 2, "PricingSettings{").append('}').toString();
  }

  @Override
  public PricingSettings populateDefaults() {
    // The builder stays null until a field needs filling, so an already complete message is
    // returned as is without allocating.
    Builder builder = null;
    if (use_product_set_taxes == null) {
      builder = requireBuilder(builder).use_product_set_taxes(DEFAULT_USE_PRODUCT_SET_TAXES);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public PricingSettings overlay(PricingSettings other) {
    Builder builder = null;
    // Only non-null values in other override this one. If other's field is false, a copy holding
    // false is returned. If it is null, this is returned unchanged. A null other throws.
    if (other.use_product_set_taxes != null) {
      builder = requireBuilder(builder).use_product_set_taxes(other.use_product_set_taxes);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder != null ? builder : newBuilder();
  }

  public static final class Builder extends Message.Builder<PricingSettings, Builder> {
    public Boolean use_product_set_taxes;

    public Builder use_product_set_taxes(Boolean use_product_set_taxes) {
      this.use_product_set_taxes = use_product_set_taxes;
      return this;
    }

    @Override
    public PricingSettings build() {
      return new PricingSettings(use_product_set_taxes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PricingSettings extends ProtoAdapter<PricingSettings> {
    public ProtoAdapter_PricingSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, PricingSettings.class);
    }

    @Override
    public int encodedSize(PricingSettings value) {
      // A null boolean adds no bytes, so an unset field is simply absent from the encoding.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_product_set_taxes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PricingSettings value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_product_set_taxes);
      // Unknown fields are written after the known field so that bytes from a newer schema survive
      // a decode/encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PricingSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.use_product_set_taxes(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are kept rather than dropped, and they are attached to the builder
            // at the end of the message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PricingSettings redact(PricingSettings value) {
      Builder builder = value.newBuilder();
      // Redaction removes only the unknown fields. The boolean is kept because it is not marked as
      // redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
