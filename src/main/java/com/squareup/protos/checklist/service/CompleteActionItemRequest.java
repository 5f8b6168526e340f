/*
 * Holds one optional action-item name at tag 1 as an immutable proto2 message, and converts it to
 * and from the protobuf wire format through ADAPTER. Decoding fills a Builder one tag at a time
 * and builds it once the message ends. Tags it does not recognize are kept as raw bytes, which
 * travel with the message through newBuilder, equals, hashCode and re-encoding. redact removes
 * only those bytes.
 */
package com.squareup.protos.checklist.service;

import com.squareup.protos.checklist.common.ActionItemName;
import com.squareup.protos.checklist.common.Checklist;
import com.squareup.protos.client.Status;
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


public final class CompleteActionItemRequest extends Message<CompleteActionItemRequest, CompleteActionItemRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CompleteActionItemRequest> ADAPTER = new ProtoAdapter_CompleteActionItemRequest();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.checklist.common.ActionItemName#ADAPTER"
  )
  public final ActionItemName name;

  public CompleteActionItemRequest(ActionItemName name) {
    this(name, ByteString.EMPTY);
  }

  public CompleteActionItemRequest(ActionItemName name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CompleteActionItemRequest)) return false;
    CompleteActionItemRequest o = (CompleteActionItemRequest) other;
    // Unknown bytes count toward equality, so two requests with the same name differ when only one
    // of them carries an extra unrecognized field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    // hashCode is a field cached on Message, where 0 means not yet computed. A hash that really
    // comes out as 0 is worked out again on every call, and gives the same value each time because
    // the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    // Each present field is appended after a leading ", ", and replace swaps those first two
    // characters for the type name and brace. With no name the builder is empty, so the range 0..2
    // shrinks to nothing and the result is CompleteActionItemRequest{}.
    return builder.replace(0, 2, "CompleteActionItemRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CompleteActionItemRequest, Builder> {
    public ActionItemName name;

    public Builder() {
    }

    public Builder name(ActionItemName name) {
      this.name = name;
      return this;
    }

    @Override
    public CompleteActionItemRequest build() {
      return new CompleteActionItemRequest(name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CompleteActionItemRequest extends ProtoAdapter<CompleteActionItemRequest> {
    public ProtoAdapter_CompleteActionItemRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CompleteActionItemRequest.class, "type.googleapis.com/squareup.checklist.service.CompleteActionItemRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CompleteActionItemRequest value) {
      return ActionItemName.ADAPTER.encodedSizeWithTag(1, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CompleteActionItemRequest value) throws IOException {
      ActionItemName.ADAPTER.encodeWithTag(writer, 1, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CompleteActionItemRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields, which returns
      // the bytes of every tag the default branch passed to readUnknownField.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.name(ActionItemName.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // When decoding reports an enum number it cannot map, the raw number is stored as an
              // unknown varint under tag 1. name keeps its earlier value (null if there was none),
              // but encode still writes the original number back out.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CompleteActionItemRequest redact(CompleteActionItemRequest value) {
      // name is kept exactly as it is; only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
