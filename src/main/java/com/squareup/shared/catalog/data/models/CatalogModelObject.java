package com.squareup.shared.catalog.data.models;

import com.squareup.wire.Message;

/**
 * A catalog object, whichever catalog (items service or Connect v2) holds it; T is the backing
 * message's type.
 */
public interface CatalogModelObject<T extends Message<?, ?>> {
  String getId();

  CatalogModelObjectType getModelObjectType();
}
