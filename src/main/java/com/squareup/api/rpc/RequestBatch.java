/*
 * Groups the calls for one round trip to the sync service into an immutable Wire message with a
 * single repeated field of Request. The constructor stores an unmodifiable copy of the list. The
 * Builder holds a plain mutable list, which build() copies, so editing the builder's list after
 * build() doesn't change the message.
 */
package com.squareup.api.rpc;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;

import okio.ByteString;

/**
 * The calls sent to the sync service in one round trip, answered in order.
 */
public final class RequestBatch extends Message<RequestBatch, RequestBatch.Builder> {
  public static final ProtoAdapter<RequestBatch> ADAPTER = ProtoAdapter.newMessageAdapter(RequestBatch.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.rpc.Request#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Request> request;

  public RequestBatch(List<Request> request) {
    this(request, ByteString.EMPTY);
  }

  public RequestBatch(List<Request> request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Throws on a null list, so an empty batch must be passed as an empty list.
    this.request = Internal.immutableCopyOf("request", request);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so adding to builder.request doesn't alter this
    // message's list.
    builder.request = Internal.copyOf(request);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestBatch)) return false;
    RequestBatch o = (RequestBatch) other;
    return unknownFields().equals(o.unknownFields())
        && request.equals(o.request);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + request.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RequestBatch, Builder> {
    /**
     * Starts empty rather than null, so build() on a fresh Builder gives a batch with no requests.
     */
    public List<Request> request = Internal.newMutableList();

    public Builder() {
    }

    public Builder request(List<Request> request) {
      // Rejects a list that holds a null; otherwise the list is kept as given, not copied, until
      // build().
      Internal.checkElementsNotNull(request);
      this.request = request;
      return this;
    }

    @Override public RequestBatch build() {
      return new RequestBatch(request, super.buildUnknownFields());
    }
  }
}
