/*
 * Holds the ordered list of a checkout link's line items as repeated tag 1 and converts it to and
 * from protobuf bytes with the private adapter at the end. The message stores the list through
 * Internal.immutableCopyOf. The Builder starts with a mutable list, which decode appends to one
 * element per tag, and newBuilder fills it through Internal.copyOf. encode, encodedSize and redact
 * each work on the whole list through the line-item ADAPTER, using asRepeated for the wire form.
 * Unknown bytes follow the same path as in the sibling messages: they are kept on decode, written
 * after the list and dropped on redaction.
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
import java.util.List;
import okio.ByteString;

/**
 * The order a checkout link sells, as its lines. Only the fields the callers read are here.
 */
public final class CatalogCheckoutLinkOrderDetails extends AndroidMessage<CatalogCheckoutLinkOrderDetails, CatalogCheckoutLinkOrderDetails.Builder> {
  public static final ProtoAdapter<CatalogCheckoutLinkOrderDetails> ADAPTER = new ProtoAdapter_CatalogCheckoutLinkOrderDetails();

  public static final Parcelable.Creator<CatalogCheckoutLinkOrderDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCheckoutLinkLineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogCheckoutLinkLineItem> line_items;

  public CatalogCheckoutLinkOrderDetails(List<CatalogCheckoutLinkLineItem> line_items) {
    this(line_items, ByteString.EMPTY);
  }

  public CatalogCheckoutLinkOrderDetails(List<CatalogCheckoutLinkLineItem> line_items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.line_items = Internal.immutableCopyOf("line_items", line_items);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.line_items = Internal.copyOf(line_items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogCheckoutLinkOrderDetails)) return false;
    CatalogCheckoutLinkOrderDetails o = (CatalogCheckoutLinkOrderDetails) other;
    return unknownFields().equals(o.unknownFields())
        && line_items.equals(o.line_items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + line_items.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, giving CatalogCheckoutLinkOrderDetails{}. Otherwise the replace
    // swaps the leading comma and space for the class name.
    if (!line_items.isEmpty()) builder.append(", line_items=").append(line_items);
    return builder.replace(0, 2, "CatalogCheckoutLinkOrderDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogCheckoutLinkOrderDetails, Builder> {
    public List<CatalogCheckoutLinkLineItem> line_items;

    public Builder() {
      // The list starts empty and mutable, so decode can add to it directly and build still works
      // when no items were set.
      line_items = Internal.newMutableList();
    }

    public Builder line_items(List<CatalogCheckoutLinkLineItem> line_items) {
      // Every element is checked before the list is stored. The builder then keeps the caller's
      // list object, so later changes to that list show up at build.
      Internal.checkElementsNotNull(line_items);
      this.line_items = line_items;
      return this;
    }

    @Override
    public CatalogCheckoutLinkOrderDetails build() {
      return new CatalogCheckoutLinkOrderDetails(line_items, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogCheckoutLinkOrderDetails extends ProtoAdapter<CatalogCheckoutLinkOrderDetails> {
    public ProtoAdapter_CatalogCheckoutLinkOrderDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogCheckoutLinkOrderDetails.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogCheckoutLinkOrderDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogCheckoutLinkOrderDetails value) {
      int size = 0;
      // asRepeated wraps the line-item adapter so that each element is sized as its own tag 1
      // record, matching what encode writes.
      size += CatalogCheckoutLinkLineItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.line_items);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogCheckoutLinkOrderDetails value) throws IOException {
      CatalogCheckoutLinkLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.line_items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogCheckoutLinkOrderDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 appends one item, so three tag 1 records decode to a list of three in wire
          // order, even when unknown tags come between them.
          case 1: builder.line_items.add(CatalogCheckoutLinkLineItem.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogCheckoutLinkOrderDetails redact(CatalogCheckoutLinkOrderDetails value) {
      Builder builder = value.newBuilder();
      // Each line item in the builder's list is redacted with the line-item adapter, which for
      // those items drops only their unknown bytes.
      Internal.redactElements(builder.line_items, CatalogCheckoutLinkLineItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
