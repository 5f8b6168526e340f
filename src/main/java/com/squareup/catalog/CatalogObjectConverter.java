package com.squareup.catalog;

import com.squareup.protos.items.merchant.CatalogObject;

import java.util.List;

/**
 * Writes a local catalog message onto a v3 catalog object's attributes.
 *
 * @param <T> the local message type
 */
public interface CatalogObjectConverter<T> {
  /**
   * A new object under {@code temporaryToken} (starting with '#'), enabled only at
   * {@code enabledUnitTokens}; {@code parentTemporaryId} names the object it belongs to, if any.
   */
  CatalogObject createCatalogObject(T object, String temporaryToken, List<String> enabledUnitTokens,
      String parentTemporaryId);

  /**
   * The server's object in {@code builder} with the values of {@code object}; the unit-specific
   * ones go to {@code unitToken}, or to every unit when it is null.
   */
  CatalogObject updateCatalogObject(T object, CatalogObjectBuilder builder, String unitToken);
}
