/*
 * Defines a message type with no declared fields, so every byte it holds lives in its unknown
 * fields. Its adapter comes from ProtoAdapter.newMessageAdapter, which works from the class and
 * its Builder by reflection, so anything decoded ends up in unknownFields.
 */
package com.squareup.protos.client;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * The single-variation inventory adjustment request, kept by the adjust-inventory state when it
 * fails. No caller reads its fields, so it carries only what it was read with.
 */
public final class AdjustVariationInventoryRequest
    extends Message<AdjustVariationInventoryRequest, AdjustVariationInventoryRequest.Builder> {
  public static final ProtoAdapter<AdjustVariationInventoryRequest> ADAPTER =
      ProtoAdapter.newMessageAdapter(AdjustVariationInventoryRequest.class);

  private static final long serialVersionUID = 0L;

  public AdjustVariationInventoryRequest() {
    this(ByteString.EMPTY);
  }

  public AdjustVariationInventoryRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AdjustVariationInventoryRequest)) return false;
    // Two instances are equal exactly when their unknown bytes match.
    return unknownFields().equals(((AdjustVariationInventoryRequest) other).unknownFields());
  }

  @Override public int hashCode() {
    // The hash is not cached here, so each call hashes the unknown bytes again.
    return unknownFields().hashCode();
  }

  public static final class Builder
      extends Message.Builder<AdjustVariationInventoryRequest, Builder> {
    public Builder() {
    }

    @Override public AdjustVariationInventoryRequest build() {
      return new AdjustVariationInventoryRequest(super.buildUnknownFields());
    }
  }
}
