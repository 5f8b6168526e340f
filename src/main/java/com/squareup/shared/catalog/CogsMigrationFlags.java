package com.squareup.shared.catalog;

/**
 * Switches of the catalog's move to Connect v2 objects.
 */
public final class CogsMigrationFlags {
  /** Whether categories come from Connect v2 instead of the items service. */
  public final boolean shouldUseConnectCategories;

  public CogsMigrationFlags(boolean shouldUseConnectCategories) {
    this.shouldUseConnectCategories = shouldUseConnectCategories;
  }
}
