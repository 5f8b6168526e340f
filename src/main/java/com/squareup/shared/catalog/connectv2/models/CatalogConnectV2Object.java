package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;

/**
 * A model over a Connect v2 catalog object.
 */
public abstract class CatalogConnectV2Object implements ModelObject<CatalogObject> {
  protected final CatalogObject backingObject;

  protected CatalogConnectV2Object(CatalogObject backingObject) {
    this.backingObject = backingObject;
  }

  @Override public String getId() {
    return backingObject.id;
  }

  @Override public CatalogObject getBackingObject() {
    return backingObject;
  }

  /** The backing object's encoded bytes; {@link CatalogModelObjectRegistry#parse} reads them back. */
  public byte[] toByteArray() {
    return backingObject.encode();
  }
}
