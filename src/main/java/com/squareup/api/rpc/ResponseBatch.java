/*
 * Holds the answers from one sync round trip as an immutable Wire message with one repeated field
 * of Response. The constructor keeps an unmodifiable copy of the given list. The Builder starts
 * from an empty mutable list, and newBuilder() hands it a fresh copy, so changing a builder never
 * changes a built batch.
 */
package com.squareup.api.rpc;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;

import okio.ByteString;

/**
 * The answers to a {@link RequestBatch}.
 */
public final class ResponseBatch extends Message<ResponseBatch, ResponseBatch.Builder> {
  public static final ProtoAdapter<ResponseBatch> ADAPTER = ProtoAdapter.newMessageAdapter(ResponseBatch.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.rpc.Response#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Response> response;

  public ResponseBatch(List<Response> response) {
    this(response, ByteString.EMPTY);
  }

  public ResponseBatch(List<Response> response, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Throws if the list is null; a batch with no answers needs an empty list.
    this.response = Internal.immutableCopyOf("response", response);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.response = Internal.copyOf(response);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponseBatch)) return false;
    ResponseBatch o = (ResponseBatch) other;
    // List equality depends on order, so the same responses in another order make a different
    // batch.
    return unknownFields().equals(o.unknownFields())
        && response.equals(o.response);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list's hash already combines each Response's hashCode in order.
      result = result * 37 + response.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ResponseBatch, Builder> {
    public List<Response> response = Internal.newMutableList();

    public Builder() {
    }

    public Builder response(List<Response> response) {
      // Throws if any element is null, before the list is stored as given.
      Internal.checkElementsNotNull(response);
      this.response = response;
      return this;
    }

    @Override public ResponseBatch build() {
      return new ResponseBatch(response, super.buildUnknownFields());
    }
  }
}
