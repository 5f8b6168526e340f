package com.squareup.shared.catalog;

/** Catalog results that hold a value already known. */
public final class CatalogResults {
  private CatalogResults() {
  }

  public static <T> CatalogResult<T> of(final T value) {
    return () -> value;
  }

  /** A result without a value (null), for callbacks that only need to know the task ended. */
  public static <T> CatalogResult<T> empty() {
    return of(null);
  }
}
