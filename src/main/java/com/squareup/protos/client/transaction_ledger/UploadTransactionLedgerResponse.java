/*
 * Holds the single Status the server returns for a ledger upload, as a Wire message that is also
 * an Android Parcelable. It follows the same shape as the request: a Builder for construction, a
 * nested adapter whose decode goes through that Builder, and unknown tags kept and re-emitted on
 * encode. redact redacts the nested Status and drops unknown fields.
 */
package com.squareup.protos.client.transaction_ledger;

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
 * Whether the server took the upload.
 */
public final class UploadTransactionLedgerResponse extends AndroidMessage<UploadTransactionLedgerResponse, UploadTransactionLedgerResponse.Builder> {
  public static final ProtoAdapter<UploadTransactionLedgerResponse> ADAPTER = new ProtoAdapter_UploadTransactionLedgerResponse();

  /**
   * Built from ADAPTER, so it must stay below that line: static initializers run in textual order.
   */
  public static final Parcelable.Creator<UploadTransactionLedgerResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public UploadTransactionLedgerResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  public UploadTransactionLedgerResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadTransactionLedgerResponse)) return false;
    UploadTransactionLedgerResponse o = (UploadTransactionLedgerResponse) other;
    // Unrecognized bytes take part in equality, so two responses with the same status can still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached lazily with 0 meaning "unset". A true hash of 0 is recomputed on each call.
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
    // With status null, nothing was appended, and replace on the empty builder yields
    // "UploadTransactionLedgerResponse{}".
    return builder.replace(0, 2, "UploadTransactionLedgerResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UploadTransactionLedgerResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public UploadTransactionLedgerResponse build() {
      // Carries any unknown bytes added through addUnknownFields into the built message.
      return new UploadTransactionLedgerResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UploadTransactionLedgerResponse extends ProtoAdapter<UploadTransactionLedgerResponse> {
    public ProtoAdapter_UploadTransactionLedgerResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UploadTransactionLedgerResponse.class,
          "type.googleapis.com/squareup.client.transaction_ledger.UploadTransactionLedgerResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UploadTransactionLedgerResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        UploadTransactionLedgerResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Unknown bytes go after tag 1, so fields this class doesn't know survive a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UploadTransactionLedgerResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. If tag 1 appears twice, the later Status wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UploadTransactionLedgerResponse redact(UploadTransactionLedgerResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      // Unknown fields are removed from the redacted copy, so re-encoding it writes only tag 1.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
