/*
 * Defines a request message with no declared fields for the deposit schedule lookup. It is carried
 * as proto2 through the Wire runtime and can be sent as an Android Parcelable. All of its content
 * is the unknown-field bytes it was decoded or built with. Encoding, decoding, equality, hashing
 * and redaction all work on those bytes alone. The builder and the adapter pass the bytes back and
 * forth, so a message read from a peer that knows more fields is written back with the same bytes.
 */
package com.squareup.protos.client.depositsettings;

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
 * Asks for the seller's deposit schedule.
 */
public final class GetDepositSettingsRequest extends AndroidMessage<GetDepositSettingsRequest, GetDepositSettingsRequest.Builder> {
  /**
   * Single shared codec for this type; the Parcelable creator below, the constructor's super call
   * and the builder's build() all route through it.
   */
  public static final ProtoAdapter<GetDepositSettingsRequest> ADAPTER = new ProtoAdapter_GetDepositSettingsRequest();

  public static final Parcelable.Creator<GetDepositSettingsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetDepositSettingsRequest() {
    this(ByteString.EMPTY);
  }

  public GetDepositSettingsRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the retained unknown bytes into the builder, so build() on it gives a message equal
    // to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDepositSettingsRequest)) return false;
    GetDepositSettingsRequest o = (GetDepositSettingsRequest) other;
    // With no declared fields, two requests are equal exactly when their unknown bytes match, so
    // two requests built with no bytes compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached value of 0 stands for "not yet computed", so a message whose real hash is 0
    // recomputes it on each call; the result is the same either way.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty here and StringBuilder.replace clamps the end index to the length, so
    // this always yields "GetDepositSettingsRequest{}".
    return builder.replace(0, 2, "GetDepositSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDepositSettingsRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetDepositSettingsRequest build() {
      return new GetDepositSettingsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetDepositSettingsRequest extends ProtoAdapter<GetDepositSettingsRequest> {
    public ProtoAdapter_GetDepositSettingsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDepositSettingsRequest.class,
          "type.googleapis.com/squareup.client.depositsettings.GetDepositSettingsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetDepositSettingsRequest value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDepositSettingsRequest value) throws IOException {
      // Only the raw unknown bytes are written, which is why encodedSize above is just their
      // length.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDepositSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag is unknown to this type; readUnknownField keeps each one so that
            // endMessageAndGetUnknownFields below hands all of them to the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetDepositSettingsRequest redact(GetDepositSettingsRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes is the whole redaction, leaving an empty request.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
