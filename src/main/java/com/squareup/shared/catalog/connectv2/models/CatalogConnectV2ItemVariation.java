package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;

/**
 * A variation of a Connect v2 catalog item.
 */
public class CatalogConnectV2ItemVariation extends CatalogConnectV2Object {
  public CatalogConnectV2ItemVariation(CatalogObject backingObject) {
    super(backingObject);
  }
}
