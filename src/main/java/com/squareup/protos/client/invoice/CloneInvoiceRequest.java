/*
 * Wraps the single invoice to be copied into a new draft, and handles its protobuf, parcel and
 * builder conversions. The one field is optional. When it is null, it is written as nothing and
 * left out of toString.
 */
package com.squareup.protos.client.invoice;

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
 * Makes a new draft from a copy of an invoice.
 */
public final class CloneInvoiceRequest extends AndroidMessage<CloneInvoiceRequest, CloneInvoiceRequest.Builder> {
  public static final ProtoAdapter<CloneInvoiceRequest> ADAPTER = new ProtoAdapter_CloneInvoiceRequest();

  public static final Parcelable.Creator<CloneInvoiceRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice invoice;

  public CloneInvoiceRequest(Invoice invoice) {
    this(invoice, ByteString.EMPTY);
  }

  public CloneInvoiceRequest(Invoice invoice, ByteString unknownFields) {
    // Unknown-field bytes are kept so re-encoding reproduces fields this type does not define.
    super(ADAPTER, unknownFields);
    this.invoice = invoice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invoice = invoice;
    // Unknown fields move to the builder, so build keeps them unless they are cleared.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CloneInvoiceRequest)) return false;
    CloneInvoiceRequest o = (CloneInvoiceRequest) other;
    // Two requests are equal only if both the invoice and the unrecognised bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice, o.invoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With a null invoice the hash is the unknown-field hash times 37.
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invoice != null) builder.append(", invoice=").append(invoice);
    // With no invoice the buffer is empty and the result is "CloneInvoiceRequest{}".
    return builder.replace(0, 2, "CloneInvoiceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CloneInvoiceRequest, Builder> {
    public Invoice invoice;

    public Builder() {
    }

    public Builder invoice(Invoice invoice) {
      this.invoice = invoice;
      return this;
    }

    @Override
    public CloneInvoiceRequest build() {
      // Builds with whatever unknown fields were added, for example by decode.
      return new CloneInvoiceRequest(invoice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CloneInvoiceRequest extends ProtoAdapter<CloneInvoiceRequest> {
    public ProtoAdapter_CloneInvoiceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CloneInvoiceRequest.class,
          "type.googleapis.com/squareup.client.invoice.CloneInvoiceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CloneInvoiceRequest value) {
      int size = 0;
      // A null invoice counts 0. Otherwise this is the tag, the length prefix and the invoice's
      // own encoded size.
      size += Invoice.ADAPTER.encodedSizeWithTag(1, value.invoice);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CloneInvoiceRequest value) throws IOException {
      Invoice.ADAPTER.encodeWithTag(writer, 1, value.invoice);
      // Unknown bytes go after the invoice, matching the count in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CloneInvoiceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1. If tag 1 appears twice, the last invoice read is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is stored as an unknown field instead of failing the read.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CloneInvoiceRequest redact(CloneInvoiceRequest value) {
      Builder builder = value.newBuilder();
      if (builder.invoice != null) {
        // The nested invoice is redacted by Invoice's own adapter, so what gets removed is decided
        // there.
        builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
      }
      // The redacted copy carries no unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
