package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.wire.Wire;

/**
 * A variation of a Connect v2 catalog item.
 */
public class CatalogConnectV2ItemVariation extends CatalogConnectV2Object {
  public CatalogConnectV2ItemVariation(CatalogObject backingObject) {
    super(backingObject);
  }

  private com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemVariation data() {
    return backingObject.item_variation_data != null
        ? backingObject.item_variation_data
        : new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemVariation.Builder()
            .build();
  }

  /** Unset reads as an empty string. */
  public String getName() {
    return Wire.get(data().name, "");
  }

  /** The variation's GTIN, or null when it has none. */
  public String getGtin() {
    return data().gtin;
  }
}
