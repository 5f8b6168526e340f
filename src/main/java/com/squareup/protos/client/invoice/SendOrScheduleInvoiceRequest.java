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
 * Sends an invoice now or schedules it for its scheduled date.
 */
public final class SendOrScheduleInvoiceRequest extends AndroidMessage<SendOrScheduleInvoiceRequest, SendOrScheduleInvoiceRequest.Builder> {
  public static final ProtoAdapter<SendOrScheduleInvoiceRequest> ADAPTER = new ProtoAdapter_SendOrScheduleInvoiceRequest();

  public static final Parcelable.Creator<SendOrScheduleInvoiceRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice invoice;

  public SendOrScheduleInvoiceRequest(Invoice invoice) {
    this(invoice, ByteString.EMPTY);
  }

  public SendOrScheduleInvoiceRequest(Invoice invoice, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoice = invoice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invoice = invoice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendOrScheduleInvoiceRequest)) return false;
    SendOrScheduleInvoiceRequest o = (SendOrScheduleInvoiceRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice, o.invoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invoice != null) builder.append(", invoice=").append(invoice);
    return builder.replace(0, 2, "SendOrScheduleInvoiceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendOrScheduleInvoiceRequest, Builder> {
    public Invoice invoice;

    public Builder() {
    }

    public Builder invoice(Invoice invoice) {
      this.invoice = invoice;
      return this;
    }

    @Override
    public SendOrScheduleInvoiceRequest build() {
      return new SendOrScheduleInvoiceRequest(invoice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendOrScheduleInvoiceRequest extends ProtoAdapter<SendOrScheduleInvoiceRequest> {
    public ProtoAdapter_SendOrScheduleInvoiceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendOrScheduleInvoiceRequest.class,
          "type.googleapis.com/squareup.client.invoice.SendOrScheduleInvoiceRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendOrScheduleInvoiceRequest value) {
      int size = 0;
      size += Invoice.ADAPTER.encodedSizeWithTag(1, value.invoice);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendOrScheduleInvoiceRequest value) throws IOException {
      Invoice.ADAPTER.encodeWithTag(writer, 1, value.invoice);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendOrScheduleInvoiceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendOrScheduleInvoiceRequest redact(SendOrScheduleInvoiceRequest value) {
      Builder builder = value.newBuilder();
      if (builder.invoice != null) {
        builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
