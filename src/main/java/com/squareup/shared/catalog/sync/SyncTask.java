package com.squareup.shared.catalog.sync;

/** Work a sync runs on the file thread against the local catalog's sync state. */
public abstract class SyncTask<T> {
  /** A null result counts as an empty success. */
  public abstract SyncResult<T> perform(CatalogSyncLocal sync);

  /** Whether the sync reads again, after this task, whether a server version is applied. */
  public boolean shouldUpdateLastKnownServerVersion() {
    return false;
  }
}
