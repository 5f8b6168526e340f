package com.squareup.shared.catalog;

/**
 * Work done against the local catalog, on the catalog's file thread; its value goes to the
 * callback the task was executed with.
 */
public interface CatalogTask<T> {
  T perform(Catalog.Local local);
}
