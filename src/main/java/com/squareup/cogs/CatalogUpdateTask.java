package com.squareup.cogs;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogTask;

/**
 * Update a catalog without providing a return value.
 */
public abstract class CatalogUpdateTask implements CatalogTask<Void> {
  /**
   * Always returns null because the task has no result to return.
   */
  @Override public final Void perform(Catalog.Local catalog) {
    update(catalog);
    return null;
  }

  public abstract void update(Catalog.Local catalog);
}
