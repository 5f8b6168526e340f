/*
 * Wraps an ordered list of Request messages under repeated tag 1, encoded by a reflective adapter
 * read from the field annotation. The list is fixed once the message is built; changes go through
 * newBuilder, the Builder's list and build().
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * Steps run in order in one call.
 */
public final class BatchRequest extends Message<BatchRequest, BatchRequest.Builder> {
  public static final ProtoAdapter<BatchRequest> ADAPTER = ProtoAdapter.newMessageAdapter(BatchRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.Request#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Request> request;

  public BatchRequest(List<Request> request) {
    this(request, ByteString.EMPTY);
  }

  public BatchRequest(List<Request> request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals and hashCode call this field directly, so it must be non-null; an empty list gives a
    // message with no requests.
    this.request = Internal.immutableCopyOf("request", request);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request = Internal.copyOf(request);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchRequest)) return false;
    BatchRequest o = (BatchRequest) other;
    return unknownFields().equals(o.unknownFields())
        && request.equals(o.request);
  }

  @Override public int hashCode() {
    // Zero in the cached hashCode means not yet computed; the list's hash folds in every request
    // in order, so the same requests in another order usually hash differently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + request.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BatchRequest, Builder> {
    public List<Request> request;

    public Builder() {
      request = Internal.newMutableList();
    }

    /**
     * Keeps the caller's list object, so edits the caller makes to it after this call still show
     * up in this builder until build() is called.
     */
    public Builder request(List<Request> request) {
      Internal.checkElementsNotNull(request);
      this.request = request;
      return this;
    }

    @Override public BatchRequest build() {
      return new BatchRequest(request, super.buildUnknownFields());
    }
  }
}
