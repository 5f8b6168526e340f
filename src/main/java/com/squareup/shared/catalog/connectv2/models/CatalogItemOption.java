package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;

/**
 * An item option (such as size or colour) of the Connect v2 catalog.
 */
public class CatalogItemOption extends CatalogConnectV2Object {
  public CatalogItemOption(CatalogObject backingObject) {
    super(backingObject);
  }
}
