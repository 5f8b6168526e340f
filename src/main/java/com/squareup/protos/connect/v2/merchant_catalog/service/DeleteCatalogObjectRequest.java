/*
 * Wraps one catalog object id, tag 1, as an immutable Wire message with a Builder; newBuilder()
 * and build() carry the id and any unknown fields back and forth.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;


import okio.ByteString;

/**
 * Deletes one catalog object by id.
 */
public final class DeleteCatalogObjectRequest extends Message<DeleteCatalogObjectRequest, DeleteCatalogObjectRequest.Builder> {
  public static final ProtoAdapter<DeleteCatalogObjectRequest> ADAPTER = ProtoAdapter.newMessageAdapter(DeleteCatalogObjectRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String object_id;

  /**
   * Starts with no unknown fields, so a message made here equals a decoded one only if the decoded
   * one had no extra tags.
   */
  public DeleteCatalogObjectRequest(String object_id) {
    this(object_id, ByteString.EMPTY);
  }

  public DeleteCatalogObjectRequest(String object_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.object_id = object_id;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.object_id = object_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteCatalogObjectRequest)) return false;
    DeleteCatalogObjectRequest o = (DeleteCatalogObjectRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(object_id, o.object_id);
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning not yet computed. For unknown-field
   * hash u it is u*37 when the id is null and u*37+h when the id has hash h, wrapping on overflow.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DeleteCatalogObjectRequest, Builder> {
    public String object_id;

    public Builder() {
    }

    /**
     * No check is made here; a null id leaves tag 1 unset in the built message.
     */
    public Builder object_id(String object_id) {
      this.object_id = object_id;
      return this;
    }

    @Override public DeleteCatalogObjectRequest build() {
      return new DeleteCatalogObjectRequest(object_id, super.buildUnknownFields());
    }
  }
}
