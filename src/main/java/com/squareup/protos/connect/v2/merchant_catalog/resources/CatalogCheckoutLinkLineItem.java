/*
 * Holds one optional item id string under tag 1 and converts it to and from protobuf bytes with
 * the private adapter at the end of the class. The layout matches the checkout-link wrapper: the
 * fields, newBuilder and Builder carry the id and the unknown bytes, decode goes through a
 * Builder, and encode writes the tag before the unknown bytes. Order details hold a list of these
 * and redact each one with this class's ADAPTER.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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
import okio.ByteString;

/**
 * One line of the order a checkout link sells: the catalog item it sells. Only the fields the callers read are here.
 */
public final class CatalogCheckoutLinkLineItem extends AndroidMessage<CatalogCheckoutLinkLineItem, CatalogCheckoutLinkLineItem.Builder> {
  public static final ProtoAdapter<CatalogCheckoutLinkLineItem> ADAPTER = new ProtoAdapter_CatalogCheckoutLinkLineItem();

  public static final Parcelable.Creator<CatalogCheckoutLinkLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_id;

  public CatalogCheckoutLinkLineItem(String item_id) {
    this(item_id, ByteString.EMPTY);
  }

  public CatalogCheckoutLinkLineItem(String item_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_id = item_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_id = item_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogCheckoutLinkLineItem)) return false;
    CatalogCheckoutLinkLineItem o = (CatalogCheckoutLinkLineItem) other;
    // Unknown bytes take part in equality, so two items with the same item_id but different
    // unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_id, o.item_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field. For example, an item with no id and no unknown
    // bytes hashes the empty bytes, multiplies that by 37 and adds 0 for the id.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item_id != null) builder.append(", item_id=").append(item_id);
    // The leading comma and space of the first field are replaced by the class name. An item with
    // id abc prints CatalogCheckoutLinkLineItem{item_id=abc}, and one without an id prints
    // CatalogCheckoutLinkLineItem{}.
    return builder.replace(0, 2, "CatalogCheckoutLinkLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogCheckoutLinkLineItem, Builder> {
    public String item_id;

    public Builder() {
    }

    public Builder item_id(String item_id) {
      this.item_id = item_id;
      return this;
    }

    @Override
    public CatalogCheckoutLinkLineItem build() {
      return new CatalogCheckoutLinkLineItem(item_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogCheckoutLinkLineItem extends ProtoAdapter<CatalogCheckoutLinkLineItem> {
    public ProtoAdapter_CatalogCheckoutLinkLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogCheckoutLinkLineItem.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogCheckoutLinkLineItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogCheckoutLinkLineItem value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_id);
      // Unknown bytes are added after the tagged field so the size matches what encode writes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogCheckoutLinkLineItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogCheckoutLinkLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the id, keeping the last one read.
          case 1: builder.item_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogCheckoutLinkLineItem redact(CatalogCheckoutLinkLineItem value) {
      Builder builder = value.newBuilder();
      // There is no nested message to redact, so redaction only removes the unknown bytes and
      // keeps item_id.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
