/*
 * Carries either a value or a SyncError. get throws a CatalogException built from the error, and
 * map transforms a value while passing any error through.
 */
package com.squareup.shared.catalog.sync;

import com.squareup.shared.catalog.CatalogException;

import j$.util.function.Function;

public class SyncResult<T> {
  public final SyncError error;
  private final T result;

  public SyncResult(T result, SyncError error) {
    this.error = error;
    this.result = result;
  }

  /**
   * Returns the value, or throws the error the sync ended with.
   */
  public T get() throws CatalogException {
    if (error != null) {
      throw new CatalogException(error.toString());
    }
    return result;
  }

  public <R> SyncResult<R> map(Function<? super T, ? extends R> f) {
    // With an error, f is not called. A null result also skips f and yields an empty result.
    if (error != null) {
      return new SyncResult<R>(null, error);
    }
    if (result != null) {
      return new SyncResult<R>(f.apply(result), null);
    } else {
      return new SyncResult<R>(null, null);
    }
  }
}
