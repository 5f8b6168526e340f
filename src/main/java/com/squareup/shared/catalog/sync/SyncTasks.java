package com.squareup.shared.catalog.sync;

import com.squareup.shared.catalog.CatalogException;

/** Callbacks and results for syncs and online catalog tasks. */
public final class SyncTasks {
  private SyncTasks() {
  }

  /** Throws a sync's error, if it ended with one, on the callback's thread. */
  public static <T> SyncCallback<T> explodeOnException() {
    return result -> {
      if (result.error != null) {
        throw new CatalogException("Sync failed: " + result.error);
      }
    };
  }

  public static <T> SyncResult<T> syncSucceed(T value) {
    return new SyncResult<>(value, null);
  }

  public static <T> SyncResult<T> syncFailWithError(SyncError error) {
    return new SyncResult<>(null, error);
  }
}
