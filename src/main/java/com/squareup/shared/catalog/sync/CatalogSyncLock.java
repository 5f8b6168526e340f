package com.squareup.shared.catalog.sync;

/**
 * Held while syncs must wait: a sync asked for while any lock is held runs once the last one is
 * released.
 */
public final class CatalogSyncLock {
  private final String owner;

  public CatalogSyncLock(String owner) {
    this.owner = owner;
  }

  public String getOwner() {
    return owner;
  }

  @Override public String toString() {
    return "CatalogSyncLock{" + owner + "}";
  }
}
