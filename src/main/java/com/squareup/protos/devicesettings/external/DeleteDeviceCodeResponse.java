/*
 * A Wire protobuf response message whose only declared field is tag 1, a repeated list of Error,
 * alongside any unknown-field bytes. The nested Builder keeps a mutable list; build() passes it to
 * the constructor, which stores an immutable copy. newBuilder() hands back a mutable copy together
 * with the unknown bytes. The private adapter encodes every Error under tag 1 before the unknown
 * bytes and decodes by appending one Error per tag-1 record. It redacts each Error and drops the
 * unknown bytes.
 */
package com.squareup.protos.devicesettings.external;

import com.squareup.protos.connect.v2.resources.Error;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;


public final class DeleteDeviceCodeResponse extends Message<DeleteDeviceCodeResponse, DeleteDeviceCodeResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<DeleteDeviceCodeResponse> ADAPTER = new ProtoAdapter_DeleteDeviceCodeResponse();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  public DeleteDeviceCodeResponse(List<Error> errors) {
    this(errors, ByteString.EMPTY);
  }

  public DeleteDeviceCodeResponse(List<Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Immutable copy: changing the passed-in list afterwards has no effect on this message.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteDeviceCodeResponse)) return false;
    DeleteDeviceCodeResponse o = (DeleteDeviceCodeResponse) other;
    // Both the unknown bytes and the Error lists must match, element by element in order.
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list adds nothing, so the result is DeleteDeviceCodeResponse{}; otherwise the
    // leading ", " of ", errors=[...]" is overwritten by the prefix.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "DeleteDeviceCodeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteDeviceCodeResponse, Builder> {
    public List<Error> errors;

    public Builder() {
      errors = Internal.newMutableList();
    }

    public Builder errors(List<Error> errors) {
      // Null elements are rejected here; the list is stored without copying, so later changes to
      // it show until build() copies it.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public DeleteDeviceCodeResponse build() {
      return new DeleteDeviceCodeResponse(errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteDeviceCodeResponse extends ProtoAdapter<DeleteDeviceCodeResponse> {
    public ProtoAdapter_DeleteDeviceCodeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteDeviceCodeResponse.class, "type.googleapis.com/squareup.devicesettings.external.DeleteDeviceCodeResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeleteDeviceCodeResponse value) {
      // The repeated adapter sums tag plus length-prefixed body for every Error; an empty list
      // adds 0, leaving only the unknown byte count.
      return Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteDeviceCodeResponse value) throws IOException {
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteDeviceCodeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // One Error is appended per tag-1 record, so repeats accumulate in wire order.
          case 1: builder.errors.add(Error.ADAPTER.decode(reader)); break;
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
    public DeleteDeviceCodeResponse redact(DeleteDeviceCodeResponse value) {
      Builder builder = value.newBuilder();
      // Each Error is passed through Error.ADAPTER.redact into a new list.
      builder.errors = Internal.redactElements(builder.errors, Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
