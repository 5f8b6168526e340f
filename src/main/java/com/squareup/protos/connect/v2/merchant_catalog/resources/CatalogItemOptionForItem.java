/*
 * Wraps a single optional string, item_option_id under tag 1, as an immutable protobuf message
 * that can go in a Parcel. The adapter reads tag 1 into a Builder, keeps any other tag as unknown
 * fields, and builds. encode writes tag 1 and then those unknown bytes. CatalogItem holds these
 * messages in its item_options list and decodes, encodes and redacts each one through ADAPTER.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * An item option an item uses, by id.
 */
public final class CatalogItemOptionForItem extends AndroidMessage<CatalogItemOptionForItem, CatalogItemOptionForItem.Builder> {
  public static final ProtoAdapter<CatalogItemOptionForItem> ADAPTER = new ProtoAdapter_CatalogItemOptionForItem();

  /**
   * Must follow ADAPTER: static fields initialize top to bottom, so newCreator would otherwise
   * receive a null adapter.
   */
  public static final Parcelable.Creator<CatalogItemOptionForItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_id;

  public CatalogItemOptionForItem(String item_option_id) {
    this(item_option_id, ByteString.EMPTY);
  }

  public CatalogItemOptionForItem(String item_option_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_option_id = item_option_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_option_id = item_option_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemOptionForItem)) return false;
    CatalogItemOptionForItem o = (CatalogItemOptionForItem) other;
    // Messages with the same id still differ if one carries unknown tags that the other lacks.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(item_option_id, o.item_option_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field; with a null id it is just the
    // unknown-field hash times 37.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_option_id != null ? item_option_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item_option_id != null) builder.append(", item_option_id=").append(Internal.sanitize(item_option_id));
    // With no id set the StringBuilder is empty and replace clamps its end, which yields
    // CatalogItemOptionForItem{}.
    return builder.replace(0, 2, "CatalogItemOptionForItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOptionForItem, Builder> {
    public String item_option_id;

    public Builder() {
    }

    public Builder item_option_id(String item_option_id) {
      this.item_option_id = item_option_id;
      return this;
    }

    @Override
    public CatalogItemOptionForItem build() {
      return new CatalogItemOptionForItem(item_option_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOptionForItem extends ProtoAdapter<CatalogItemOptionForItem> {
    public ProtoAdapter_CatalogItemOptionForItem() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOptionForItem.class);
    }

    @Override
    public int encodedSize(CatalogItemOptionForItem value) {
      // Tag 1's size plus the raw unknown bytes; this total feeds into CatalogItem's size for each
      // element of item_options, so it must match encode exactly.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_option_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOptionForItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_option_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOptionForItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last string read wins.
          case 1: builder.item_option_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogItemOptionForItem redact(CatalogItemOptionForItem value) {
      Builder builder = value.newBuilder();
      // The id is not redacted; only unknown fields are removed, and that is all CatalogItem's
      // redact gets from this adapter.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
