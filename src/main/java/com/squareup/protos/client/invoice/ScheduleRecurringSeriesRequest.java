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
 * Starts a recurring series.
 */
public final class ScheduleRecurringSeriesRequest extends AndroidMessage<ScheduleRecurringSeriesRequest, ScheduleRecurringSeriesRequest.Builder> {
  public static final ProtoAdapter<ScheduleRecurringSeriesRequest> ADAPTER = new ProtoAdapter_ScheduleRecurringSeriesRequest();

  public static final Parcelable.Creator<ScheduleRecurringSeriesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurringSeries#ADAPTER"
  )
  public final RecurringSeries recurring_invoice;

  public ScheduleRecurringSeriesRequest(RecurringSeries recurring_invoice) {
    this(recurring_invoice, ByteString.EMPTY);
  }

  public ScheduleRecurringSeriesRequest(RecurringSeries recurring_invoice,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recurring_invoice = recurring_invoice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recurring_invoice = recurring_invoice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScheduleRecurringSeriesRequest)) return false;
    ScheduleRecurringSeriesRequest o = (ScheduleRecurringSeriesRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recurring_invoice, o.recurring_invoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recurring_invoice != null ? recurring_invoice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recurring_invoice != null) builder.append(", recurring_invoice=").append(recurring_invoice);
    return builder.replace(0, 2, "ScheduleRecurringSeriesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScheduleRecurringSeriesRequest, Builder> {
    public RecurringSeries recurring_invoice;

    public Builder() {
    }

    public Builder recurring_invoice(RecurringSeries recurring_invoice) {
      this.recurring_invoice = recurring_invoice;
      return this;
    }

    @Override
    public ScheduleRecurringSeriesRequest build() {
      return new ScheduleRecurringSeriesRequest(recurring_invoice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScheduleRecurringSeriesRequest extends ProtoAdapter<ScheduleRecurringSeriesRequest> {
    public ProtoAdapter_ScheduleRecurringSeriesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ScheduleRecurringSeriesRequest.class,
          "type.googleapis.com/squareup.client.invoice.ScheduleRecurringSeriesRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ScheduleRecurringSeriesRequest value) {
      int size = 0;
      size += RecurringSeries.ADAPTER.encodedSizeWithTag(1, value.recurring_invoice);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        ScheduleRecurringSeriesRequest value) throws IOException {
      RecurringSeries.ADAPTER.encodeWithTag(writer, 1, value.recurring_invoice);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScheduleRecurringSeriesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recurring_invoice(RecurringSeries.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ScheduleRecurringSeriesRequest redact(ScheduleRecurringSeriesRequest value) {
      Builder builder = value.newBuilder();
      if (builder.recurring_invoice != null) {
        builder.recurring_invoice = RecurringSeries.ADAPTER.redact(builder.recurring_invoice);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
