package com.squareup.shared.catalog;

import com.squareup.shared.catalog.sync.SyncTasks;

/** Callbacks for catalog tasks. */
public final class CatalogTasks {
  private CatalogTasks() {
  }

  /** Throws the task's error, if it ended with one, on the callback's thread. */
  public static <T> CatalogCallback<T> explodeOnError() {
    return CatalogResult::get;
  }

  /** Throws the task's error, if any; otherwise starts a sync that sends the change up. */
  public static <T> CatalogCallback<T> syncWhenFinished(final Catalog catalog) {
    return result -> {
      result.get();
      catalog.sync(SyncTasks.<Void>explodeOnException(), false);
    };
  }
}
