/*
 * Holds an immutable request with a string key under tag 1 and a catalog object under tag 2, plus
 * a builder for making changed copies. The adapter is built by reflection over the WireField
 * annotations, so those tags and adapter names set the wire format. The equals, hashCode and
 * newBuilder methods cover the same two fields and the unknown-field bytes. Either field may be
 * null, and comparison and hashing treat null as a value of its own.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;

import okio.ByteString;

/**
 * Creates or updates one object; a retry with the same key is applied once.
 */
public final class UpsertCatalogObjectRequest extends Message<UpsertCatalogObjectRequest, UpsertCatalogObjectRequest.Builder> {
  /**
   * Reflection-based adapter that reads the WireField annotations below, so changing a tag or an
   * adapter name changes how this message encodes and decodes.
   */
  public static final ProtoAdapter<UpsertCatalogObjectRequest> ADAPTER = ProtoAdapter.newMessageAdapter(UpsertCatalogObjectRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER"
  )
  public final CatalogObject object;

  public UpsertCatalogObjectRequest(String idempotency_key, CatalogObject object) {
    // Passes empty unknown-field bytes, so a message built this way carries only its two known
    // fields.
    this(idempotency_key, object, ByteString.EMPTY);
  }

  public UpsertCatalogObjectRequest(String idempotency_key, CatalogObject object, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotency_key = idempotency_key;
    this.object = object;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotency_key = idempotency_key;
    builder.object = object;
    // Copies the unknown-field bytes into the builder so that fields this class has no member for
    // survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertCatalogObjectRequest)) return false;
    UpsertCatalogObjectRequest o = (UpsertCatalogObjectRequest) other;
    // Both fields may be null, so they go through Internal.equals rather than a direct equals
    // call.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotency_key, o.idempotency_key)
        && Internal.equals(object, o.object);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 recomputes it on each call, which gives the same answer because
    // the message never changes.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotency_key != null ? idempotency_key.hashCode() : 0);
      result = result * 37 + (object != null ? object.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpsertCatalogObjectRequest, Builder> {
    public String idempotency_key;

    public CatalogObject object;

    public Builder() {
    }

    public Builder idempotency_key(String idempotency_key) {
      this.idempotency_key = idempotency_key;
      return this;
    }

    public Builder object(CatalogObject object) {
      this.object = object;
      return this;
    }

    @Override public UpsertCatalogObjectRequest build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields, including those
      // copied in by newBuilder.
      return new UpsertCatalogObjectRequest(idempotency_key, object, super.buildUnknownFields());
    }
  }
}
