/*
 * Bundles an idempotency key string with the CatalogObject list to save, under tags 1 and 2. The
 * reflective adapter from newMessageAdapter encodes and decodes both fields from their @WireField
 * annotations. The key is a plain optional string that may be null. The list is frozen on
 * construction and copied back out by newBuilder, so a built request cannot be changed through the
 * caller's list or through a later builder.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * Creates or updates catalog objects in one step.
 */
public final class PutRequest extends Message<PutRequest, PutRequest.Builder> {
  public static final ProtoAdapter<PutRequest> ADAPTER = ProtoAdapter.newMessageAdapter(PutRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.items.merchant.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> catalog_object;

  public PutRequest(String idempotency_key, List<CatalogObject> catalog_object) {
    this(idempotency_key, catalog_object, ByteString.EMPTY);
  }

  public PutRequest(String idempotency_key, List<CatalogObject> catalog_object, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The key is not checked, so null or empty keys are accepted as they are.
    this.idempotency_key = idempotency_key;
    this.catalog_object = Internal.immutableCopyOf("catalog_object", catalog_object);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotency_key = idempotency_key;
    builder.catalog_object = Internal.copyOf(catalog_object);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PutRequest)) return false;
    PutRequest o = (PutRequest) other;
    // The key uses null-safe equality and the lists compare in order, so two requests with the
    // same objects but different keys are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotency_key, o.idempotency_key)
        && catalog_object.equals(o.catalog_object);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotency_key != null ? idempotency_key.hashCode() : 0);
      result = result * 37 + catalog_object.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PutRequest, Builder> {
    public String idempotency_key;
    public List<CatalogObject> catalog_object;

    public Builder() {
      // Only the list gets a default; idempotency_key starts as null until it is set.
      catalog_object = Internal.newMutableList();
    }

    public Builder idempotency_key(String idempotency_key) {
      this.idempotency_key = idempotency_key;
      return this;
    }

    public Builder catalog_object(List<CatalogObject> catalog_object) {
      // Null elements are refused at this point, and the list is then kept by reference until
      // build copies it.
      Internal.checkElementsNotNull(catalog_object);
      this.catalog_object = catalog_object;
      return this;
    }

    @Override public PutRequest build() {
      return new PutRequest(idempotency_key, catalog_object, super.buildUnknownFields());
    }
  }
}
