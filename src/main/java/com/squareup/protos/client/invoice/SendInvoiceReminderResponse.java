/*
 * Immutable Wire protobuf message that carries a single Status, with a Builder and a nested
 * ProtoAdapter for sizing, encoding, decoding and redaction. With one known field, decode routes
 * tag 1 into the Builder and sends every other tag to the unknown-field store, so any extra fields
 * pass through encoding unchanged until redact() clears them. CREATOR moves the message across
 * Android Parcels by way of ADAPTER.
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
 * The server's answer to sending an invoice reminder. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class SendInvoiceReminderResponse extends AndroidMessage<SendInvoiceReminderResponse, SendInvoiceReminderResponse.Builder> {
  /**
   * Must stay above CREATOR, which reads it while the class initialises.
   */
  public static final ProtoAdapter<SendInvoiceReminderResponse> ADAPTER = new ProtoAdapter_SendInvoiceReminderResponse();

  public static final Parcelable.Creator<SendInvoiceReminderResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Field 1; null means it was absent, and encode writes nothing for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public SendInvoiceReminderResponse(Status status) {
    // No unrecognised bytes for a message built in code.
    this(status, ByteString.EMPTY);
  }

  public SendInvoiceReminderResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The unknown bytes are copied so that a builder round trip yields an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendInvoiceReminderResponse)) return false;
    SendInvoiceReminderResponse o = (SendInvoiceReminderResponse) other;
    // Equal only when the unknown bytes match as well as status; Internal.equals treats two nulls
    // as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The inherited cache holds the hash, and 0 means not yet computed; status adds 0 when null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // When status is null the builder is empty, replace clamps its range to 0..0, and the result
    // is "SendInvoiceReminderResponse{}".
    return builder.replace(0, 2, "SendInvoiceReminderResponse{").append('}').toString();
  }

  /**
   * Mutable and unvalidated; build() accepts a null status.
   */
  public static final class Builder extends Message.Builder<SendInvoiceReminderResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public SendInvoiceReminderResponse build() {
      // buildUnknownFields() supplies the bytes added through addUnknownFields, such as those from
      // decode.
      return new SendInvoiceReminderResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendInvoiceReminderResponse extends ProtoAdapter<SendInvoiceReminderResponse> {
    public ProtoAdapter_SendInvoiceReminderResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SendInvoiceReminderResponse.class,
          "type.googleapis.com/squareup.client.invoice.SendInvoiceReminderResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendInvoiceReminderResponse value) {
      int size = 0;
      // The total is the tagged Status size, which is 0 when status is null, plus the raw unknown
      // bytes that encode appends.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendInvoiceReminderResponse value) throws IOException {
      // status is written first, then the preserved unknown bytes.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendInvoiceReminderResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag() returns -1 at this message's end.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier Status, so the last one wins.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            // Every tag other than 1 lands here and is kept for re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendInvoiceReminderResponse redact(SendInvoiceReminderResponse value) {
      Builder builder = value.newBuilder();
      // A copy is made, status goes through Status.ADAPTER.redact when present, and the unknown
      // bytes are dropped.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
