/*
 * Carries an idempotency key and a list of catalog objects as an immutable Wire message. Callers
 * usually fill a Builder, whose objects list starts empty, and call build(). The constructor then
 * passes the list through Internal.immutableCopyOf while the key is stored as given. newBuilder()
 * reverses this for editing, and ADAPTER writes the key under tag 1 and each object under tag 2,
 * with unknown fields kept in both directions.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;

import java.util.List;

import okio.ByteString;

/**
 * Creates or updates objects in one call; a retry with the same key is applied once.
 */
public final class BatchUpsertCatalogObjectsRequest extends Message<BatchUpsertCatalogObjectsRequest, BatchUpsertCatalogObjectsRequest.Builder> {
  public static final ProtoAdapter<BatchUpsertCatalogObjectsRequest> ADAPTER = ProtoAdapter.newMessageAdapter(BatchUpsertCatalogObjectsRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_key;

  /**
   * Repeated: each CatalogObject is written as its own tag-2 entry in list order, and a decoded
   * list keeps that order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> objects;

  public BatchUpsertCatalogObjectsRequest(String idempotency_key, List<CatalogObject> objects) {
    this(idempotency_key, objects, ByteString.EMPTY);
  }

  public BatchUpsertCatalogObjectsRequest(String idempotency_key, List<CatalogObject> objects, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotency_key = idempotency_key;
    this.objects = Internal.immutableCopyOf("objects", objects);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotency_key = idempotency_key;
    builder.objects = Internal.copyOf(objects);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchUpsertCatalogObjectsRequest)) return false;
    BatchUpsertCatalogObjectsRequest o = (BatchUpsertCatalogObjectsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotency_key, o.idempotency_key)
        && objects.equals(o.objects);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotency_key != null ? idempotency_key.hashCode() : 0);
      // objects contributes its List.hashCode, which depends on element order, so two requests
      // holding the same objects in a different order hash and compare differently.
      result = result * 37 + objects.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BatchUpsertCatalogObjectsRequest, Builder> {
    public String idempotency_key;

    /**
     * Starts as an empty list so callers can add to builder.objects directly without calling
     * objects(...).
     */
    public List<CatalogObject> objects = Internal.newMutableList();

    public Builder() {
    }

    public Builder idempotency_key(String idempotency_key) {
      this.idempotency_key = idempotency_key;
      return this;
    }

    /**
     * Stores the caller's list itself, not a copy, after checking its elements, so changes the
     * caller makes to that list before build() are seen by build().
     */
    public Builder objects(List<CatalogObject> objects) {
      Internal.checkElementsNotNull(objects);
      this.objects = objects;
      return this;
    }

    @Override public BatchUpsertCatalogObjectsRequest build() {
      return new BatchUpsertCatalogObjectsRequest(idempotency_key, objects, super.buildUnknownFields());
    }
  }
}
