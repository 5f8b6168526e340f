/*
 * Defines a request message with no declared fields, so its whole content is whatever unknown
 * fields it was built or decoded with. The constructors, Builder and newBuilder() only move those
 * unknown bytes around, and equality and hashing depend on them alone. The private adapter sizes
 * and writes just the unknown bytes, treats every incoming tag as unknown, and redacts to an empty
 * message.
 */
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
 * Asks for the invoice settings and counts of the unit.
 */
public final class GetUnitMetadataRequest extends AndroidMessage<GetUnitMetadataRequest, GetUnitMetadataRequest.Builder> {
  public static final ProtoAdapter<GetUnitMetadataRequest> ADAPTER = new ProtoAdapter_GetUnitMetadataRequest();

  public static final Parcelable.Creator<GetUnitMetadataRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetUnitMetadataRequest() {
    // A default instance has no unknown bytes, so it encodes to zero bytes and equals any other
    // instance without unknown fields.
    this(ByteString.EMPTY);
  }

  public GetUnitMetadataRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUnitMetadataRequest)) return false;
    GetUnitMetadataRequest o = (GetUnitMetadataRequest) other;
    // No declared fields exist, so the unknown bytes are the only thing two instances can differ
    // by.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // There is never a field to append, so the builder is always empty and replace only inserts
    // the prefix, giving GetUnitMetadataRequest{} every time.
    return builder.replace(0, 2, "GetUnitMetadataRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUnitMetadataRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetUnitMetadataRequest build() {
      return new GetUnitMetadataRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUnitMetadataRequest extends ProtoAdapter<GetUnitMetadataRequest> {
    public ProtoAdapter_GetUnitMetadataRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnitMetadataRequest.class,
          "type.googleapis.com/squareup.client.invoice.GetUnitMetadataRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnitMetadataRequest value) {
      int size = 0;
      // size stays 0, so the total is just the unknown bytes' length, for example 0 for a default
      // instance.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnitMetadataRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnitMetadataRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so every tag read here is kept as an unknown
        // field.
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUnitMetadataRequest redact(GetUnitMetadataRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so redact always returns a message equal to
      // new GetUnitMetadataRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
