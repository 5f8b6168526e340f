package com.squareup.cogs;

import com.squareup.shared.catalog.sync.CatalogSyncLock;
import com.squareup.shared.catalog.sync.SyncTasks;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Prevents COGS from syncing while a scope is alive. Then syncs once the scope is exited and
 * the COGS lock is released.
 */
public class CogsLockScoped implements Scoped {
  private final Cogs cogs;
  private CatalogSyncLock catalogSyncLock;

  public CogsLockScoped(Cogs cogs) {
    this.cogs = cogs;
  }

  @Override
  public void onEnterScope(MortarScope mortarScope) {
    catalogSyncLock = cogs.preventSync();
  }

  @Override
  public void onExitScope() {
    // The lock is released before the sync is requested. The field is cleared so a released lock
    // is not kept.
    cogs.releaseSyncLock(catalogSyncLock);
    catalogSyncLock = null;

    cogs.sync(SyncTasks.explodeOnException(), true);
  }
}
