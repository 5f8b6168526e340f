/*
 * Models a protobuf message with no declared fields, whose only content is the unknown-field bytes
 * it keeps, so anything read in is written back out. Builder and the adapter pass those bytes
 * along: decode sends every tag to readUnknownField, encode writes the retained bytes, and
 * encodedSize is just their length. CREATOR parcels through ADAPTER.
 */
package com.squareup.protos.common.messages;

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
 * A message without fields, for requests and responses that carry nothing.
 */
public final class Empty extends AndroidMessage<Empty, Empty.Builder> {
  public static final ProtoAdapter<Empty> ADAPTER = new ProtoAdapter_Empty();

  public static final Parcelable.Creator<Empty> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public Empty() {
    this(ByteString.EMPTY);
  }

  public Empty(ByteString unknownFields) {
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
    if (!(other instanceof Empty)) return false;
    Empty o = (Empty) other;
    // With no fields, two instances are equal exactly when their unknown-field bytes match, so new
    // Empty() equals any decoded Empty that carried no fields.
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
    // The builder is always empty here, so replace clamps its end to 0 and the result is Empty{},
    // even when unknown fields are held.
    return builder.replace(0, 2, "Empty{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Empty, Builder> {
    public Builder() {
    }

    @Override
    public Empty build() {
      return new Empty(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Empty extends ProtoAdapter<Empty> {
    public ProtoAdapter_Empty() {
      super(FieldEncoding.LENGTH_DELIMITED, Empty.class,
          "type.googleapis.com/squareup.common.messages.Empty", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Empty value) {
      int size = 0;
      // An Empty with no unknown fields encodes to 0 bytes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Empty value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Empty decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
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
    public Empty redact(Empty value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so every redacted Empty equals new Empty().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
