package com.squareup.shared.catalog.data.models;

import com.squareup.wire.Message;

/**
 * A catalog object, whichever catalog (items service or Connect v2) holds it; T is the backing
 * message's type.
 */
public interface CatalogModelObject<T extends Message<?, ?>> {
  String getId();

  CatalogModelObjectType getModelObjectType();

  /** The token the server gave the object, or null while it has none. */
  String getMerchantCatalogObjectToken();

  /** Whether the server holds the object: it has a server token. */
  default boolean isPersistedToServer() {
    return getMerchantCatalogObjectToken() != null;
  }
}
