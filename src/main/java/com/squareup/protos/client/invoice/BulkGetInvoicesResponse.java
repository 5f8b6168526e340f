/*
 * Holds a server reply made of a status and a list of invoice display details, and converts it to
 * and from protobuf bytes and Android parcels. Instances are immutable. To change one, call
 * newBuilder, edit the Builder, then call build, which copies the list again. The nested adapter
 * writes the status under tag 1 and each invoice as its own tag 2 entry. It reads them back in any
 * order and keeps tags it does not define as unknown fields, so re-encoding passes them on.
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
import java.util.List;

import okio.ByteString;

/**
 * The invoices asked for by token.
 */
public final class BulkGetInvoicesResponse extends AndroidMessage<BulkGetInvoicesResponse, BulkGetInvoicesResponse.Builder> {
  public static final ProtoAdapter<BulkGetInvoicesResponse> ADAPTER = new ProtoAdapter_BulkGetInvoicesResponse();

  /**
   * Parcels go through ADAPTER, so a parcelled message round-trips through the same protobuf
   * encoding.
   */
  public static final Parcelable.Creator<BulkGetInvoicesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceDisplayDetails> invoice;

  public BulkGetInvoicesResponse(Status status, List<InvoiceDisplayDetails> invoice) {
    // Delegates with no unknown fields attached.
    this(status, invoice, ByteString.EMPTY);
  }

  public BulkGetInvoicesResponse(Status status, List<InvoiceDisplayDetails> invoice,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // The list is copied into an unmodifiable one, so later changes to the caller's list, such as
    // a Builder's, do not reach this message. A null list is rejected here.
    this.invoice = Internal.immutableCopyOf("invoice", invoice);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // A mutable copy lets the builder add or replace invoices without touching this message's
    // list.
    builder.invoice = Internal.copyOf(invoice);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BulkGetInvoicesResponse)) return false;
    BulkGetInvoicesResponse o = (BulkGetInvoicesResponse) other;
    // Lists compare element by element in order, so the same invoices in another order are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && invoice.equals(o.invoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is stored in the inherited hashCode field after the first call. A result that
    // happens to be 0 looks uncomputed and is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // Example: unknown-field hash u, null status and an empty list give (u*37+0)*37+1, since an
      // empty List hashes to 1.
      result = result * 37 + invoice.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!invoice.isEmpty()) builder.append(", invoice=").append(invoice);
    // Every part starts with ", ", and replace swaps those first two characters for the type name.
    // With nothing set the buffer is empty and the result is just "BulkGetInvoicesResponse{}".
    return builder.replace(0, 2, "BulkGetInvoicesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BulkGetInvoicesResponse, Builder> {
    public Status status;

    public List<InvoiceDisplayDetails> invoice;

    public Builder() {
      // Starts with an empty mutable list so decode can append invoices one at a time.
      invoice = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder invoice(List<InvoiceDisplayDetails> invoice) {
      // Rejects a list holding null elements. The list itself is kept by reference until build
      // copies it.
      Internal.checkElementsNotNull(invoice);
      this.invoice = invoice;
      return this;
    }

    @Override
    public BulkGetInvoicesResponse build() {
      return new BulkGetInvoicesResponse(status, invoice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BulkGetInvoicesResponse extends ProtoAdapter<BulkGetInvoicesResponse> {
    public ProtoAdapter_BulkGetInvoicesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkGetInvoicesResponse.class,
          "type.googleapis.com/squareup.client.invoice.BulkGetInvoicesResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkGetInvoicesResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // asRepeated counts one tagged entry per element, so an empty list adds nothing.
      size += InvoiceDisplayDetails.ADAPTER.asRepeated().encodedSizeWithTag(2, value.invoice);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BulkGetInvoicesResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      InvoiceDisplayDetails.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.invoice);
      // Unknown-field bytes go after the known fields, matching the byte count encodedSize adds
      // for them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkGetInvoicesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each tag 2 occurrence appends one invoice, so the list keeps wire order.
          case 2: builder.invoice.add(InvoiceDisplayDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Tags skipped by readUnknownField are gathered here and attached to the built message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkGetInvoicesResponse redact(BulkGetInvoicesResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      // Each invoice is redacted in place in the builder's copy, then unknown fields are dropped
      // from the result.
      Internal.redactElements(builder.invoice, InvoiceDisplayDetails.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
