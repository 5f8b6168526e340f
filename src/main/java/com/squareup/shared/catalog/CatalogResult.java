package com.squareup.shared.catalog;

/**
 * The outcome of a catalog task, handed to a {@link CatalogCallback}. {@link #get()} returns the
 * value, or throws the error the task ended with.
 */
public interface CatalogResult<T> {
  T get();
}
