/*
 * Holds the reply to a cancel: an optional status and the optional display details of the invoice.
 * Converts it between protobuf bytes, Android parcels and builders. decode reads tags into a
 * Builder and keeps unrecognised ones as unknown fields, which build attaches. encode writes the
 * status, then the invoice, then those unknown bytes. redact passes both nested messages through
 * their own adapters and drops the unknown fields.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.Status;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The server's answer to cancelling an invoice. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class CancelInvoiceResponse extends AndroidMessage<CancelInvoiceResponse, CancelInvoiceResponse.Builder> {
  public static final ProtoAdapter<CancelInvoiceResponse> ADAPTER = new ProtoAdapter_CancelInvoiceResponse();

  public static final Parcelable.Creator<CancelInvoiceResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails#ADAPTER"
  )
  public final com.squareup.protos.client.invoice.InvoiceDisplayDetails invoice;

  public CancelInvoiceResponse(Status status, com.squareup.protos.client.invoice.InvoiceDisplayDetails invoice) {
    this(status, invoice, ByteString.EMPTY);
  }

  public CancelInvoiceResponse(Status status, com.squareup.protos.client.invoice.InvoiceDisplayDetails invoice, ByteString unknownFields) {
    // Both references are stored as given, not copied, and either may be null.
    super(ADAPTER, unknownFields);
    this.status = status;
    this.invoice = invoice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The builder holds the same nested objects, and build makes a new response around them.
    builder.invoice = invoice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelInvoiceResponse)) return false;
    CancelInvoiceResponse o = (CancelInvoiceResponse) other;
    // Unknown fields are part of equality, so two responses with the same status and invoice but
    // different unrecognised bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(invoice, o.invoice);
  }

  @Override
  public int hashCode() {
    // Computed on the first call and kept in the inherited hashCode field. A result of 0 is
    // recomputed on each later call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // Example: unknown-field hash u, status hash s and a null invoice give (u*37+s)*37.
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (invoice != null) builder.append(", invoice=").append(invoice);
    // The leading ", " of the first part present is replaced by the type name. With both fields
    // null the text is "CancelInvoiceResponse{}".
    return builder.replace(0, 2, "CancelInvoiceResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelInvoiceResponse, Builder> {
    public Status status;

    public com.squareup.protos.client.invoice.InvoiceDisplayDetails invoice;

    /**
     * Both fields start null, so an untouched builder builds a response with no status and no
     * invoice.
     */
    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder invoice(com.squareup.protos.client.invoice.InvoiceDisplayDetails invoice) {
      this.invoice = invoice;
      return this;
    }

    @Override
    public CancelInvoiceResponse build() {
      // Attaches the unknown fields collected in this builder.
      return new CancelInvoiceResponse(status, invoice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelInvoiceResponse extends ProtoAdapter<CancelInvoiceResponse> {
    public ProtoAdapter_CancelInvoiceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelInvoiceResponse.class,
          "type.googleapis.com/squareup.client.invoice.CancelInvoiceResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CancelInvoiceResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // A null invoice counts 0. Otherwise this is the tag, the length prefix and the nested
      // message's own size.
      size += com.squareup.protos.client.invoice.InvoiceDisplayDetails.ADAPTER.encodedSizeWithTag(2, value.invoice);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelInvoiceResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      com.squareup.protos.client.invoice.InvoiceDisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.invoice);
      // Unknown bytes are written last, after both known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelInvoiceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // A second tag 2 replaces the invoice decoded earlier rather than merging with it.
          case 2: builder.invoice(com.squareup.protos.client.invoice.InvoiceDisplayDetails.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are recorded for endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields must be collected before build so they end up in the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CancelInvoiceResponse redact(CancelInvoiceResponse value) {
      Builder builder = value.newBuilder();
      // Null fields are skipped, since there is nothing to redact.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.invoice != null) {
        builder.invoice = com.squareup.protos.client.invoice.InvoiceDisplayDetails.ADAPTER.redact(builder.invoice);
      }
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
