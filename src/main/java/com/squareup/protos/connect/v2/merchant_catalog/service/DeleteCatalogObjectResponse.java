/*
 * Holds the outcome of a delete as two repeated fields: errors under tag 1 and deleted object ids
 * as strings under tag 2. Both lists go through Internal.immutableCopyOf when a message is made
 * and through Internal.copyOf when newBuilder() hands them to a Builder, whose lists start empty.
 * equals and hashCode take the unknown fields first and then the two lists in order.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.protos.connect.v2.resources.Error;

import java.util.List;

import okio.ByteString;

/**
 * The ids deleted, or errors.
 */
public final class DeleteCatalogObjectResponse extends Message<DeleteCatalogObjectResponse, DeleteCatalogObjectResponse.Builder> {
  public static final ProtoAdapter<DeleteCatalogObjectResponse> ADAPTER = ProtoAdapter.newMessageAdapter(DeleteCatalogObjectResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  /**
   * Each id is written as its own tag-2 string entry, so the order of deleted_object_ids is kept
   * on a round trip through ADAPTER.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> deleted_object_ids;

  public DeleteCatalogObjectResponse(List<Error> errors, List<String> deleted_object_ids) {
    this(errors, deleted_object_ids, ByteString.EMPTY);
  }

  public DeleteCatalogObjectResponse(List<Error> errors, List<String> deleted_object_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.errors = Internal.immutableCopyOf("errors", errors);
    this.deleted_object_ids = Internal.immutableCopyOf("deleted_object_ids", deleted_object_ids);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.errors = Internal.copyOf(errors);
    builder.deleted_object_ids = Internal.copyOf(deleted_object_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteCatalogObjectResponse)) return false;
    DeleteCatalogObjectResponse o = (DeleteCatalogObjectResponse) other;
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors)
        && deleted_object_ids.equals(o.deleted_object_ids);
  }

  /**
   * Example with empty errors and the single id "a": the id list hashes to 31*1+97 = 128, so for
   * unknown-field hash u the result is (u*37+1)*37+128 = u*1369+165.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      result = result * 37 + deleted_object_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DeleteCatalogObjectResponse, Builder> {
    public List<Error> errors = Internal.newMutableList();

    public List<String> deleted_object_ids = Internal.newMutableList();

    public Builder() {
    }

    public Builder errors(List<Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    /**
     * The list is kept by reference after the element check, so ids added to it later also appear
     * in a message built afterward.
     */
    public Builder deleted_object_ids(List<String> deleted_object_ids) {
      Internal.checkElementsNotNull(deleted_object_ids);
      this.deleted_object_ids = deleted_object_ids;
      return this;
    }

    @Override public DeleteCatalogObjectResponse build() {
      return new DeleteCatalogObjectResponse(errors, deleted_object_ids, super.buildUnknownFields());
    }
  }
}
