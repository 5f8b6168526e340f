package com.squareup.shared.catalog;

import com.squareup.shared.catalog.sync.SyncResult;

/**
 * Work done against the catalog server, then, only when that succeeded, against the local
 * catalog with the server's result.
 */
public interface CatalogOnlineThenLocalTask<T, S> {
  SyncResult<T> perform(Catalog.Online online);

  S perform(Catalog.Local local, T onlineResult);
}
