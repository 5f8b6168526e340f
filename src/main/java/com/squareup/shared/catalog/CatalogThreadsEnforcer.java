package com.squareup.shared.catalog;

/** The catalog's checks that work runs on the thread it must. */
public interface CatalogThreadsEnforcer {
  void enforceMainThread();

  void enforceFileThread(String msg);
}
