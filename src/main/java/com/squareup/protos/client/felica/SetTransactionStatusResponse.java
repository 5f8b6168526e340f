/*
 * Holds the server's acknowledgement of a reported transaction status as an immutable proto2
 * message with one field, a client Status under tag 1, plus any unrecognised fields. It is built
 * through the constructors or the Builder, encoded by ADAPTER as tag 1 followed by the unknown
 * bytes, and decoded by filling a Builder until the reader signals the end.
 */
package com.squareup.protos.client.felica;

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

/** The server's answer to a reported e-money transaction status. */
public final class SetTransactionStatusResponse extends AndroidMessage<SetTransactionStatusResponse, SetTransactionStatusResponse.Builder> {
  /**
   * Single adapter instance shared by the constructors, CREATOR and any message that embeds this
   * response.
   */
  public static final ProtoAdapter<SetTransactionStatusResponse> ADAPTER = new ProtoAdapter_SetTransactionStatusResponse();

  /**
   * Parcelling runs through ADAPTER, so the parcel carries the encoded form.
   */
  public static final Parcelable.Creator<SetTransactionStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  public SetTransactionStatusResponse(com.squareup.protos.client.Status status) {
    // With no unknown fields, the encoded response is just tag 1, or nothing at all when status is
    // null.
    this(status, ByteString.EMPTY);
  }

  public SetTransactionStatusResponse(com.squareup.protos.client.Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Copying unknownFields into the builder keeps unrecognised tags through a newBuilder and
    // build round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTransactionStatusResponse)) return false;
    SetTransactionStatusResponse o = (SetTransactionStatusResponse) other;
    // Unrecognised bytes take part in equality, so two responses with equal status can still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, which makes the result unknownHash * 37 +
    // statusHash, with 0 for a null status.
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
    // When status is null the builder is empty, Math.min(2, 0) is 0, and the result is
    // "SetTransactionStatusResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "SetTransactionStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetTransactionStatusResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    @Override
    public SetTransactionStatusResponse build() {
      // buildUnknownFields supplies whatever was added through addUnknownFields, for example by
      // decode.
      return new SetTransactionStatusResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetTransactionStatusResponse extends ProtoAdapter<SetTransactionStatusResponse> {
    public ProtoAdapter_SetTransactionStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTransactionStatusResponse.class,
          "type.googleapis.com/squareup.client.felica.SetTransactionStatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetTransactionStatusResponse value) {
      int size = 0;
      // Must match encode exactly: a null status adds 0 here and writes nothing there.
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTransactionStatusResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTransactionStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessageAndGetUnknownFields to end this message's
      // bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end. A second tag 1 replaces the first because the setter
      // overwrites the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          // Any tag other than 1 is kept by the reader as an unknown field instead of being thrown
          // away.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetTransactionStatusResponse redact(SetTransactionStatusResponse value) {
      // Only unknown fields are dropped; the nested status is carried over as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
