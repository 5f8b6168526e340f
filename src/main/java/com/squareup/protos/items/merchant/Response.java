/*
 * Wraps the result of one batch step, with a PutResponse under tag 1 and a DeleteResponse under
 * tag 2, encoded and decoded by the reflective adapter. The two fields mirror Request's
 * put_request and delete_request. Like those, they are optional and unchecked, so either, both or
 * neither may be set. Nested messages are stored, and handed to newBuilder, by reference.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * The answer to one step of a batch, at the same position.
 */
public final class Response extends Message<Response, Response.Builder> {
  public static final ProtoAdapter<Response> ADAPTER = ProtoAdapter.newMessageAdapter(Response.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.PutResponse#ADAPTER"
  )
  public final PutResponse put_response;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.items.merchant.DeleteResponse#ADAPTER"
  )
  public final DeleteResponse delete_response;

  public Response(PutResponse put_response, DeleteResponse delete_response) {
    this(put_response, delete_response, ByteString.EMPTY);
  }

  public Response(PutResponse put_response, DeleteResponse delete_response, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.put_response = put_response;
    // Both values are stored as given, without copying.
    this.delete_response = delete_response;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.put_response = put_response;
    builder.delete_response = delete_response;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Response)) return false;
    Response o = (Response) other;
    // Uses null-safe equality on both nested results and on the unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(put_response, o.put_response)
        && Internal.equals(delete_response, o.delete_response);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (put_response != null ? put_response.hashCode() : 0);
      // Each absent result adds 0, so with only a delete set the hash is u * 37 * 37 + d for
      // unknown hash u and delete hash d.
      result = result * 37 + (delete_response != null ? delete_response.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Response, Builder> {
    public PutResponse put_response;
    public DeleteResponse delete_response;

    public Builder() {
    }

    public Builder put_response(PutResponse put_response) {
      this.put_response = put_response;
      return this;
    }

    public Builder delete_response(DeleteResponse delete_response) {
      this.delete_response = delete_response;
      return this;
    }

    @Override public Response build() {
      // Unknown fields gathered on the builder, for example during a decode, are carried into the
      // new message.
      return new Response(put_response, delete_response, super.buildUnknownFields());
    }
  }
}
