/*
 * Holds the reply to an out-of-band payment, a status plus the invoice display details, as an
 * immutable proto2 message with a Builder and a nested adapter. Decode fills a Builder from tags 1
 * and 2 and keeps any other tags as unknown bytes, which encode writes back after the known
 * fields. Both fields may be null, and a null field is left out of the encoding, equality and
 * toString.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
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
 * The invoice after the payment was recorded.
 */
public final class PayInvoiceOutOfBandResponse extends AndroidMessage<PayInvoiceOutOfBandResponse, PayInvoiceOutOfBandResponse.Builder> {
  /**
   * One shared adapter handles encoding, decoding, redaction and CREATOR's parceling. The
   * constructors pass it to the superclass.
   */
  public static final ProtoAdapter<PayInvoiceOutOfBandResponse> ADAPTER = new ProtoAdapter_PayInvoiceOutOfBandResponse();

  /**
   * Parceling goes through ADAPTER's encoded bytes, so a parceled reply keeps its unknown fields.
   */
  public static final Parcelable.Creator<PayInvoiceOutOfBandResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
  public final InvoiceDisplayDetails invoice;

  public PayInvoiceOutOfBandResponse(Status status, InvoiceDisplayDetails invoice) {
    this(status, invoice, ByteString.EMPTY);
  }

  /**
   * build() calls this constructor, and decode reaches it through build(). unknownFields is what
   * encode appends after tags 1 and 2.
   */
  public PayInvoiceOutOfBandResponse(Status status, InvoiceDisplayDetails invoice,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.invoice = invoice;
  }

  @Override
  public Builder newBuilder() {
    // The copy includes the unknown bytes, so an unchanged rebuild equals this reply.
    Builder builder = new Builder();
    builder.status = status;
    builder.invoice = invoice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PayInvoiceOutOfBandResponse)) return false;
    PayInvoiceOutOfBandResponse o = (PayInvoiceOutOfBandResponse) other;
    // Unknown bytes take part in equality, so replies that differ only in unrecognized tags are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(invoice, o.invoice);
  }

  @Override
  public int hashCode() {
    // The value is computed once and cached in the inherited hashCode field, where 0 means not
    // computed. The fold is: unknown-bytes hash, then * 37 + status hash, then * 37 + invoice
    // hash, with 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are listed, and the first ", " is replaced by the class name. A reply
    // with neither field set prints as "PayInvoiceOutOfBandResponse{}".
    if (status != null) builder.append(", status=").append(status);
    if (invoice != null) builder.append(", invoice=").append(invoice);
    return builder.replace(0, 2, "PayInvoiceOutOfBandResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PayInvoiceOutOfBandResponse, Builder> {
    public Status status;

    public InvoiceDisplayDetails invoice;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder invoice(InvoiceDisplayDetails invoice) {
      this.invoice = invoice;
      return this;
    }

    @Override
    public PayInvoiceOutOfBandResponse build() {
      return new PayInvoiceOutOfBandResponse(status, invoice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PayInvoiceOutOfBandResponse extends ProtoAdapter<PayInvoiceOutOfBandResponse> {
    public ProtoAdapter_PayInvoiceOutOfBandResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PayInvoiceOutOfBandResponse.class,
          "type.googleapis.com/squareup.client.invoice.PayInvoiceOutOfBandResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PayInvoiceOutOfBandResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += InvoiceDisplayDetails.ADAPTER.encodedSizeWithTag(2, value.invoice);
      // The size has to match exactly what encode writes, including the trailing unknown bytes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PayInvoiceOutOfBandResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      InvoiceDisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.invoice);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PayInvoiceOutOfBandResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag 1 or 2 overwrites the value
      // decoded earlier.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.invoice(InvoiceDisplayDetails.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are read past and kept by the reader for the token below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PayInvoiceOutOfBandResponse redact(PayInvoiceOutOfBandResponse value) {
      // Redacts each nested message through its own adapter on a builder copy and clears the
      // unknown bytes. The original reply is immutable and so stays unchanged.
      Builder builder = value.newBuilder();
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      if (builder.invoice != null) {
        builder.invoice = InvoiceDisplayDetails.ADAPTER.redact(builder.invoice);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
