/*
 * Pairs a Status with RecurringSeriesDisplayDetails in one immutable proto2 message that can also
 * travel in an Android Parcel. Both fields are optional and may be null. Constructors and
 * Builder.build() set them, and newBuilder() copies them plus the unknown fields back into a
 * Builder for edits. The private adapter encodes field 1, then field 2, then any unknown bytes. It
 * decodes by tag, handing each nested value to that type's own ADAPTER, and redacts by asking each
 * nested adapter for a redacted copy.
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
 * The series asked for.
 */
public final class GetRecurringSeriesResponse extends AndroidMessage<GetRecurringSeriesResponse, GetRecurringSeriesResponse.Builder> {
  public static final ProtoAdapter<GetRecurringSeriesResponse> ADAPTER = new ProtoAdapter_GetRecurringSeriesResponse();

  public static final Parcelable.Creator<GetRecurringSeriesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Only the number 2 appears on the wire; the Java name recurring_invoice plays no part in
   * encoding.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails#ADAPTER"
  )
  public final RecurringSeriesDisplayDetails recurring_invoice;

  public GetRecurringSeriesResponse(Status status,
      RecurringSeriesDisplayDetails recurring_invoice) {
    this(status, recurring_invoice, ByteString.EMPTY);
  }

  public GetRecurringSeriesResponse(Status status, RecurringSeriesDisplayDetails recurring_invoice,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.recurring_invoice = recurring_invoice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.recurring_invoice = recurring_invoice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRecurringSeriesResponse)) return false;
    GetRecurringSeriesResponse o = (GetRecurringSeriesResponse) other;
    // Unknown fields take part in equality, so two responses with the same status and details but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(recurring_invoice, o.recurring_invoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // Starting from the unknown fields' hash h, with status hash s and details hash d, the
      // result is (h*37 + s)*37 + d, wrapping on int overflow; a null field contributes 0.
      result = result * 37 + (recurring_invoice != null ? recurring_invoice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (recurring_invoice != null) builder.append(", recurring_invoice=").append(recurring_invoice);
    // Nested messages are appended through their own toString, so their text appears inline
    // between the separators.
    return builder.replace(0, 2, "GetRecurringSeriesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRecurringSeriesResponse, Builder> {
    public Status status;

    public RecurringSeriesDisplayDetails recurring_invoice;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder recurring_invoice(RecurringSeriesDisplayDetails recurring_invoice) {
      this.recurring_invoice = recurring_invoice;
      return this;
    }

    @Override
    public GetRecurringSeriesResponse build() {
      return new GetRecurringSeriesResponse(status, recurring_invoice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRecurringSeriesResponse extends ProtoAdapter<GetRecurringSeriesResponse> {
    public ProtoAdapter_GetRecurringSeriesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRecurringSeriesResponse.class,
          "type.googleapis.com/squareup.client.invoice.GetRecurringSeriesResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetRecurringSeriesResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // Each nested message is measured by its own adapter, which includes the key and length
      // prefix; a null field adds 0 bytes.
      size += RecurringSeriesDisplayDetails.ADAPTER.encodedSizeWithTag(2, value.recurring_invoice);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRecurringSeriesResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Known fields are written in tag order before the unknown bytes, and encodedSize must total
      // exactly what these calls write.
      RecurringSeriesDisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.recurring_invoice);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRecurringSeriesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // A repeated tag 2 replaces the earlier details rather than merging with them, so only
          // the last occurrence survives.
          case 2: builder.recurring_invoice(RecurringSeriesDisplayDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRecurringSeriesResponse redact(GetRecurringSeriesResponse value) {
      // newBuilder gives a separate builder, so the reassignments below change only the copy and
      // leave value untouched.
      Builder builder = value.newBuilder();
      if (builder.status != null) {
        // The null checks keep absent fields absent instead of passing null to the nested redact.
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      if (builder.recurring_invoice != null) {
        builder.recurring_invoice = RecurringSeriesDisplayDetails.ADAPTER.redact(builder.recurring_invoice);
      }
      // Dropping the unknown bytes means a redacted copy encodes only fields 1 and 2.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
