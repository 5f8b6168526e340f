package com.squareup.shared.catalog;

import com.squareup.shared.catalog.sync.SyncResult;

/** Work done against the catalog server; a failure comes back inside the result. */
public interface CatalogOnlineTask<T> {
  SyncResult<T> perform(Catalog.Online online);
}
