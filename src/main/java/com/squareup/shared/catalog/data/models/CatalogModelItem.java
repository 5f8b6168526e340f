package com.squareup.shared.catalog.data.models;

/**
 * A catalog item, whichever catalog backs it; T is the backing object's type.
 */
public interface CatalogModelItem<T> {
  Builder<? extends CatalogModelItem<T>> newBuilder();

  /** Builds a changed copy of an item. */
  interface Builder<I extends CatalogModelItem<?>> {
    I build();
  }
}
