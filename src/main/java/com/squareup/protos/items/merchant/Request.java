/*
 * Wraps one batch step that holds a PutRequest under tag 1 and a DeleteRequest under tag 2. Both
 * are nested messages that the reflective adapter encodes from their @WireField annotations. The
 * two fields are optional and independent: nothing in the constructors, the Builder or build
 * checks that exactly one is set, so a step may carry both or neither. newBuilder hands the same
 * nested references to a new Builder, which can then replace either one.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * One step of a batch: a put or a delete.
 */
public final class Request extends Message<Request, Request.Builder> {
  public static final ProtoAdapter<Request> ADAPTER = ProtoAdapter.newMessageAdapter(Request.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.PutRequest#ADAPTER"
  )
  public final PutRequest put_request;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.items.merchant.DeleteRequest#ADAPTER"
  )
  public final DeleteRequest delete_request;

  public Request(PutRequest put_request, DeleteRequest delete_request) {
    this(put_request, delete_request, ByteString.EMPTY);
  }

  public Request(PutRequest put_request, DeleteRequest delete_request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.put_request = put_request;
    // Both values are stored as given, and a null field is simply absent on the wire.
    this.delete_request = delete_request;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.put_request = put_request;
    builder.delete_request = delete_request;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Request)) return false;
    Request o = (Request) other;
    // Nested messages compare with their own equals, null-safely, so two steps are equal when both
    // sub-requests and the unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(put_request, o.put_request)
        && Internal.equals(delete_request, o.delete_request);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (put_request != null ? put_request.hashCode() : 0);
      // A null sub-request adds 0, so with only a put set the hash is (u * 37 + p) * 37 for
      // unknown hash u and put hash p.
      result = result * 37 + (delete_request != null ? delete_request.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Request, Builder> {
    public PutRequest put_request;
    public DeleteRequest delete_request;

    public Builder() {
    }

    public Builder put_request(PutRequest put_request) {
      this.put_request = put_request;
      return this;
    }

    public Builder delete_request(DeleteRequest delete_request) {
      this.delete_request = delete_request;
      return this;
    }

    @Override public Request build() {
      // Builds whatever was set, including nothing, since which of the two fields carries the step
      // is left to the caller.
      return new Request(put_request, delete_request, super.buildUnknownFields());
    }
  }
}
