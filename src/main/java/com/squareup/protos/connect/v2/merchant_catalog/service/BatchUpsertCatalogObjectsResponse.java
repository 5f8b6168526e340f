/*
 * Holds the result of a batch upsert as three repeated fields: errors under tag 1, catalog objects
 * under tag 2 and id mappings under tag 3. Each list field passes through Internal.immutableCopyOf
 * in the constructor and through Internal.copyOf in newBuilder(). The Builder starts each list
 * empty, so a response built without setting a list passes an empty list there. equals and
 * hashCode combine the unknown fields with all three lists in declaration order.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogIdMapping;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.resources.Error;

import java.util.List;

import okio.ByteString;

/**
 * The objects as saved, the server ids of those sent under client ids, or errors.
 */
public final class BatchUpsertCatalogObjectsResponse extends Message<BatchUpsertCatalogObjectsResponse, BatchUpsertCatalogObjectsResponse.Builder> {
  public static final ProtoAdapter<BatchUpsertCatalogObjectsResponse> ADAPTER = ProtoAdapter.newMessageAdapter(BatchUpsertCatalogObjectsResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> objects;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogIdMapping#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogIdMapping> id_mappings;

  public BatchUpsertCatalogObjectsResponse(List<Error> errors, List<CatalogObject> objects, List<CatalogIdMapping> id_mappings) {
    this(errors, objects, id_mappings, ByteString.EMPTY);
  }

  public BatchUpsertCatalogObjectsResponse(List<Error> errors, List<CatalogObject> objects, List<CatalogIdMapping> id_mappings, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.errors = Internal.immutableCopyOf("errors", errors);
    this.objects = Internal.immutableCopyOf("objects", objects);
    this.id_mappings = Internal.immutableCopyOf("id_mappings", id_mappings);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.errors = Internal.copyOf(errors);
    builder.objects = Internal.copyOf(objects);
    builder.id_mappings = Internal.copyOf(id_mappings);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Checks the unknown fields first, then errors, objects and id_mappings, stopping at the first
   * mismatch; each list comparison is order-sensitive List equality.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchUpsertCatalogObjectsResponse)) return false;
    BatchUpsertCatalogObjectsResponse o = (BatchUpsertCatalogObjectsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors)
        && objects.equals(o.objects)
        && id_mappings.equals(o.id_mappings);
  }

  /**
   * With all three lists empty, each step multiplies by 37 and adds the empty list's hash of 1, so
   * for unknown-field hash u the result is ((u*37+1)*37+1)*37+1 = u*50653+1407.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      result = result * 37 + objects.hashCode();
      result = result * 37 + id_mappings.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BatchUpsertCatalogObjectsResponse, Builder> {
    public List<Error> errors = Internal.newMutableList();

    public List<CatalogObject> objects = Internal.newMutableList();

    public List<CatalogIdMapping> id_mappings = Internal.newMutableList();

    public Builder() {
    }

    /**
     * Keeps a reference to the given list after its elements are checked; the builder's list
     * fields are public, so code may also add to them directly before build().
     */
    public Builder errors(List<Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    public Builder objects(List<CatalogObject> objects) {
      Internal.checkElementsNotNull(objects);
      this.objects = objects;
      return this;
    }

    public Builder id_mappings(List<CatalogIdMapping> id_mappings) {
      Internal.checkElementsNotNull(id_mappings);
      this.id_mappings = id_mappings;
      return this;
    }

    /**
     * Reads the builder's current lists and unknown fields at call time, so the builder can be
     * changed and built again to give a further, separate message.
     */
    @Override public BatchUpsertCatalogObjectsResponse build() {
      return new BatchUpsertCatalogObjectsResponse(errors, objects, id_mappings, super.buildUnknownFields());
    }
  }
}
