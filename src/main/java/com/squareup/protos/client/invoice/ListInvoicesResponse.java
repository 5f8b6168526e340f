/*
 * Holds one page of invoice results and a status as an immutable protobuf message, with a Builder
 * and a byte adapter. The invoice list is never null: the Builder starts with an empty mutable
 * list, decode appends to it once per tag-2 record in wire order, and the constructor freezes it
 * into an immutable copy. Encoding writes the status, then each invoice as its own tag-2 record,
 * then the paging key and the unknown fields. Redaction passes the status and every invoice
 * through their own adapters.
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
 * A page of invoices and the key of the next page (none after the last).
 */
public final class ListInvoicesResponse extends AndroidMessage<ListInvoicesResponse, ListInvoicesResponse.Builder> {
  public static final ProtoAdapter<ListInvoicesResponse> ADAPTER = new ProtoAdapter_ListInvoicesResponse();

  public static final Parcelable.Creator<ListInvoicesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Repeated: each element is its own tag-2 record on the wire, in list order, and an empty list
   * writes nothing.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceDisplayDetails> invoice;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListInvoicesResponse(Status status, List<InvoiceDisplayDetails> invoice,
      String paging_key) {
    this(status, invoice, paging_key, ByteString.EMPTY);
  }

  public ListInvoicesResponse(Status status, List<InvoiceDisplayDetails> invoice, String paging_key,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // immutableCopyOf rejects a null list or a null element and separates the message from the
    // caller's list; equals, hashCode and toString below depend on invoice never being null.
    this.invoice = Internal.immutableCopyOf("invoice", invoice);
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The builder gets its own mutable copy, so adding to builder.invoice leaves this message's
    // list unchanged.
    builder.invoice = Internal.copyOf(invoice);
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListInvoicesResponse)) return false;
    ListInvoicesResponse o = (ListInvoicesResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && invoice.equals(o.invoice)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + invoice.hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list is left out: a response with only paging_key "k" prints
    // ListInvoicesResponse{paging_key=k}.
    if (!invoice.isEmpty()) builder.append(", invoice=").append(invoice);
    if (paging_key != null) builder.append(", paging_key=").append(Internal.sanitize(paging_key));
    return builder.replace(0, 2, "ListInvoicesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListInvoicesResponse, Builder> {
    public Status status;

    public List<InvoiceDisplayDetails> invoice;

    public String paging_key;

    public Builder() {
      // Starts with an empty list so decode can call invoice.add without a null check and build
      // never gets null.
      invoice = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder invoice(List<InvoiceDisplayDetails> invoice) {
      // Null elements are rejected here rather than at build; the list is stored as given, so the
      // caller's edits to it before build still count.
      Internal.checkElementsNotNull(invoice);
      this.invoice = invoice;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListInvoicesResponse build() {
      return new ListInvoicesResponse(status, invoice, paging_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListInvoicesResponse extends ProtoAdapter<ListInvoicesResponse> {
    public ProtoAdapter_ListInvoicesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListInvoicesResponse.class,
          "type.googleapis.com/squareup.client.invoice.ListInvoicesResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListInvoicesResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // asRepeated sizes each element with its own tag and length prefix; an empty list adds 0.
      size += InvoiceDisplayDetails.ADAPTER.asRepeated().encodedSizeWithTag(2, value.invoice);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListInvoicesResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      InvoiceDisplayDetails.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.invoice);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListInvoicesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each tag-2 record appends one invoice, so records spread across the stream come back
          // in the order they were read.
          case 2: builder.invoice.add(InvoiceDisplayDetails.ADAPTER.decode(reader)); break;
          case 3: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListInvoicesResponse redact(ListInvoicesResponse value) {
      Builder builder = value.newBuilder();
      // The status is optional and is redacted only when present; redactElements replaces each
      // element of the builder's list with its redacted form.
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      Internal.redactElements(builder.invoice, InvoiceDisplayDetails.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
