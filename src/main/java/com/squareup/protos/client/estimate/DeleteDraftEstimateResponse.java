/*
 * Wraps one Status, the result of a draft-estimate deletion, as a proto2 message that Wire
 * encodes, decodes and parcels on Android. Instances are immutable, and newBuilder, the setter and
 * build give a changed copy that keeps any unknown fields. The private adapter writes status at
 * tag 1 followed by the kept unknown bytes, and decode reads them back into a Builder. redact
 * redacts status and drops unknown fields, and CREATOR parcels through the same adapter.
 */
package com.squareup.protos.client.estimate;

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
 * The server's answer to DeleteDraftEstimateRequest. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class DeleteDraftEstimateResponse extends AndroidMessage<DeleteDraftEstimateResponse, DeleteDraftEstimateResponse.Builder> {
  /**
   * Shared adapter used for bytes, sizing, redaction and, through CREATOR, Android parcels.
   */
  public static final ProtoAdapter<DeleteDraftEstimateResponse> ADAPTER = new ProtoAdapter_DeleteDraftEstimateResponse();

  public static final Parcelable.Creator<DeleteDraftEstimateResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Builds a response with no unknown fields.
   */
  public DeleteDraftEstimateResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  public DeleteDraftEstimateResponse(Status status, ByteString unknownFields) {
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
    // Unknown fields count toward equality, so two responses with the same status but different
    // unrecognised tags compare unequal.
    if (other == this) return true;
    if (!(other instanceof DeleteDraftEstimateResponse)) return false;
    DeleteDraftEstimateResponse o = (DeleteDraftEstimateResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not computed; a null status
    // adds 0, so an unknown-field hash of 2 and a null status give 2*37+0 = 74.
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
    // The leading ", " of the first appended field is replaced by the class name and brace; with
    // no status the output is "DeleteDraftEstimateResponse{}".
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "DeleteDraftEstimateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteDraftEstimateResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public DeleteDraftEstimateResponse build() {
      return new DeleteDraftEstimateResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteDraftEstimateResponse extends ProtoAdapter<DeleteDraftEstimateResponse> {
    public ProtoAdapter_DeleteDraftEstimateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteDraftEstimateResponse.class,
          "type.googleapis.com/squareup.client.estimate.DeleteDraftEstimateResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeleteDraftEstimateResponse value) {
      // The total must match what encode writes: the tagged status plus the unknown bytes.
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteDraftEstimateResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteDraftEstimateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; if tag 1 appears twice, the last Status read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            // The skipped field is kept and comes back out of endMessageAndGetUnknownFields below,
            // so unrecognised data survives a decode and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeleteDraftEstimateResponse redact(DeleteDraftEstimateResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Redaction also throws away unknown fields, since nothing is known of what they hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
