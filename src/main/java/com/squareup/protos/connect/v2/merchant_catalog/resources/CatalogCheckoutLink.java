/*
 * Wraps one nested order-details message under tag 1 and converts it to and from protobuf bytes
 * with the private adapter class at the end. decode fills a Builder and ends in build, so the wire
 * path and code that uses Builder both go through the same two-argument constructor. encodedSize
 * and encode must cover the same parts, the tagged order details and then the unknown bytes, or
 * the computed size and the written length disagree. redact hands the nested message to its own
 * adapter, so the redaction rules for the order live there.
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
 * The catalog data of a checkout link: the order it sells. Only the fields the callers read are here.
 */
public final class CatalogCheckoutLink extends AndroidMessage<CatalogCheckoutLink, CatalogCheckoutLink.Builder> {
  public static final ProtoAdapter<CatalogCheckoutLink> ADAPTER = new ProtoAdapter_CatalogCheckoutLink();

  public static final Parcelable.Creator<CatalogCheckoutLink> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCheckoutLinkOrderDetails#ADAPTER"
  )
  public final CatalogCheckoutLinkOrderDetails order_details;

  public CatalogCheckoutLink(CatalogCheckoutLinkOrderDetails order_details) {
    this(order_details, ByteString.EMPTY);
  }

  public CatalogCheckoutLink(CatalogCheckoutLinkOrderDetails order_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order_details = order_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order_details = order_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogCheckoutLink)) return false;
    CatalogCheckoutLink o = (CatalogCheckoutLink) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(order_details, o.order_details);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (order_details != null ? order_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading comma and space, and the replace below swaps
    // those first two characters for the class name. A null order_details therefore gives
    // CatalogCheckoutLink{}, and a set one gives CatalogCheckoutLink{order_details=...}.
    if (order_details != null) builder.append(", order_details=").append(order_details);
    return builder.replace(0, 2, "CatalogCheckoutLink{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogCheckoutLink, Builder> {
    public CatalogCheckoutLinkOrderDetails order_details;

    public Builder() {
    }

    public Builder order_details(CatalogCheckoutLinkOrderDetails order_details) {
      this.order_details = order_details;
      return this;
    }

    @Override
    public CatalogCheckoutLink build() {
      return new CatalogCheckoutLink(order_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogCheckoutLink extends ProtoAdapter<CatalogCheckoutLink> {
    public ProtoAdapter_CatalogCheckoutLink() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogCheckoutLink.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogCheckoutLink", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogCheckoutLink value) {
      int size = 0;
      size += CatalogCheckoutLinkOrderDetails.ADAPTER.encodedSizeWithTag(1, value.order_details);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogCheckoutLink value) throws IOException {
      CatalogCheckoutLinkOrderDetails.ADAPTER.encodeWithTag(writer, 1, value.order_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogCheckoutLink decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields after the
      // loop. nextTag returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier value through the builder setter, so the last
          // order details on the wire are kept.
          case 1: builder.order_details(CatalogCheckoutLinkOrderDetails.ADAPTER.decode(reader)); break;
          default: {
            // Skipped tags are recorded by the reader and come back as the unknown bytes added
            // after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogCheckoutLink redact(CatalogCheckoutLink value) {
      Builder builder = value.newBuilder();
      // The nested adapter's redact is called only when order details are present, so an absent
      // field stays null.
      if (builder.order_details != null) {
        builder.order_details = CatalogCheckoutLinkOrderDetails.ADAPTER.redact(builder.order_details);
      }
      // Unknown bytes are cleared after the nested copy, so none are carried into the redacted
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
