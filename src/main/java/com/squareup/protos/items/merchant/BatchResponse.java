/*
 * Wraps an ordered list of Response messages under repeated tag 1, with encoding and decoding done
 * by a reflective adapter that follows the @WireField annotation. The message is read-only once
 * built; to change it, take newBuilder, edit the Builder's public list and call build().
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * One answer per step of a batch request, in its order.
 */
public final class BatchResponse extends Message<BatchResponse, BatchResponse.Builder> {
  public static final ProtoAdapter<BatchResponse> ADAPTER = ProtoAdapter.newMessageAdapter(BatchResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.Response#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Response> response;

  public BatchResponse(List<Response> response) {
    this(response, ByteString.EMPTY);
  }

  public BatchResponse(List<Response> response, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals and hashCode use this field without a null check, so it must be set here; having no
    // responses means an empty list, not null.
    this.response = Internal.immutableCopyOf("response", response);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts from this message's responses and unknown fields, so an untouched builder
    // rebuilds an equal message.
    builder.response = Internal.copyOf(response);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchResponse)) return false;
    BatchResponse o = (BatchResponse) other;
    // Equal only when both lists match element by element in the same order and the unknown bytes
    // match as well.
    return unknownFields().equals(o.unknownFields())
        && response.equals(o.response);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + response.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BatchResponse, Builder> {
    public List<Response> response;

    public Builder() {
      response = Internal.newMutableList();
    }

    /**
     * Replaces the whole list with the caller's own object rather than appending to the current
     * one.
     */
    public Builder response(List<Response> response) {
      Internal.checkElementsNotNull(response);
      this.response = response;
      return this;
    }

    @Override public BatchResponse build() {
      return new BatchResponse(response, super.buildUnknownFields());
    }
  }
}
