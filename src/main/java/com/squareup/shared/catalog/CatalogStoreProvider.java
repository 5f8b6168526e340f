package com.squareup.shared.catalog;

/** Hands out the catalog's open store. */
public interface CatalogStoreProvider {
  /** The open store; throws {@link StorageClosedException} once it is closed. */
  CatalogStore get();

  /** Whether the store is slated to close. */
  boolean isCloseEnqueued();
}
