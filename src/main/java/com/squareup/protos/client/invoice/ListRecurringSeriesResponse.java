/*
 * Holds one page of recurring series and a status as an immutable protobuf message, with a Builder
 * and a byte adapter. The recurring_invoice list is never null: the Builder starts with an empty
 * mutable list, decode appends to it once per tag-2 record in wire order, and the constructor
 * freezes it into an immutable copy. The adapter writes the status, then each series as its own
 * tag-2 record, then the paging key and the unknown fields. Redaction runs the status and each
 * series through their own adapters.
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
 * A page of recurring series and the key of the next page.
 */
public final class ListRecurringSeriesResponse extends AndroidMessage<ListRecurringSeriesResponse, ListRecurringSeriesResponse.Builder> {
  public static final ProtoAdapter<ListRecurringSeriesResponse> ADAPTER = new ProtoAdapter_ListRecurringSeriesResponse();

  public static final Parcelable.Creator<ListRecurringSeriesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Repeated: each element becomes its own tag-2 record in list order, and an empty list writes
   * nothing.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RecurringSeriesDisplayDetails> recurring_invoice;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListRecurringSeriesResponse(Status status,
      List<RecurringSeriesDisplayDetails> recurring_invoice, String paging_key) {
    this(status, recurring_invoice, paging_key, ByteString.EMPTY);
  }

  public ListRecurringSeriesResponse(Status status,
      List<RecurringSeriesDisplayDetails> recurring_invoice, String paging_key,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Rejects a null list or a null element and stores an immutable copy, so later changes to the
    // caller's list do not reach the message; the rest of the class relies on this list never
    // being null.
    this.recurring_invoice = Internal.immutableCopyOf("recurring_invoice", recurring_invoice);
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Gives the builder its own mutable copy, so edits there leave this message untouched.
    builder.recurring_invoice = Internal.copyOf(recurring_invoice);
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListRecurringSeriesResponse)) return false;
    ListRecurringSeriesResponse o = (ListRecurringSeriesResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && recurring_invoice.equals(o.recurring_invoice)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // With unknown-field hash u and only paging_key p set, the result is u*37^3 + p.hashCode(),
      // wrapping on overflow; an empty list still contributes its own list hash.
      result = result * 37 + recurring_invoice.hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list is omitted, so a response with only a status prints just that status between
    // the braces.
    if (!recurring_invoice.isEmpty()) builder.append(", recurring_invoice=").append(recurring_invoice);
    if (paging_key != null) builder.append(", paging_key=").append(Internal.sanitize(paging_key));
    return builder.replace(0, 2, "ListRecurringSeriesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListRecurringSeriesResponse, Builder> {
    public Status status;

    public List<RecurringSeriesDisplayDetails> recurring_invoice;

    public String paging_key;

    public Builder() {
      // The empty list lets decode append directly and keeps build from ever getting null.
      recurring_invoice = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder recurring_invoice(List<RecurringSeriesDisplayDetails> recurring_invoice) {
      // Fails fast on a null element; the given list itself is stored, so the caller's edits
      // before build still count.
      Internal.checkElementsNotNull(recurring_invoice);
      this.recurring_invoice = recurring_invoice;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListRecurringSeriesResponse build() {
      return new ListRecurringSeriesResponse(status, recurring_invoice, paging_key,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListRecurringSeriesResponse extends ProtoAdapter<ListRecurringSeriesResponse> {
    public ProtoAdapter_ListRecurringSeriesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListRecurringSeriesResponse.class,
          "type.googleapis.com/squareup.client.invoice.ListRecurringSeriesResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListRecurringSeriesResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // asRepeated adds each element's tag, length prefix and body; an empty list adds 0.
      size += RecurringSeriesDisplayDetails.ADAPTER.asRepeated().encodedSizeWithTag(2,
          value.recurring_invoice);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListRecurringSeriesResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      RecurringSeriesDisplayDetails.ADAPTER.asRepeated().encodeWithTag(writer, 2,
          value.recurring_invoice);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListRecurringSeriesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Appends one series per tag-2 record, keeping the order they were read in.
          case 2: builder.recurring_invoice.add(RecurringSeriesDisplayDetails.ADAPTER.decode(reader)); break;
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
    public ListRecurringSeriesResponse redact(ListRecurringSeriesResponse value) {
      Builder builder = value.newBuilder();
      // The status is redacted only when set; redactElements rewrites each element of the
      // builder's list in place, and unknown fields are dropped afterwards.
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      Internal.redactElements(builder.recurring_invoice, RecurringSeriesDisplayDetails.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
