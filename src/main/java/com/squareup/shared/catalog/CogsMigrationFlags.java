package com.squareup.shared.catalog;

import com.squareup.shared.catalog.data.models.CatalogModelObjectType;

/**
 * Switches of the catalog's move to Connect v2 objects.
 */
public final class CogsMigrationFlags {
  /** Whether categories come from Connect v2 instead of the items service. */
  public final boolean shouldUseConnectCategories;

  public CogsMigrationFlags(boolean shouldUseConnectCategories) {
    this.shouldUseConnectCategories = shouldUseConnectCategories;
  }

  /** Whether objects of {@code type} come from Connect v2 rather than the items service. */
  public boolean shouldUseConnectObject(CatalogModelObjectType type) {
    return type == CatalogModelObjectType.CATEGORY && shouldUseConnectCategories;
  }
}
