package com.squareup.shared.catalog.sync;

/**
 * Held while syncs must wait: a sync asked for while any lock is held runs once the last one is
 * released.
 */
public final class CatalogSyncLock {
  private final String owner;
  private volatile boolean dead;

  public CatalogSyncLock() {
    this(null);
  }

  public CatalogSyncLock(String owner) {
    this.owner = owner;
  }

  /** Throws if the lock was released already: a released lock can't be applied again. */
  public void assertLive() {
    if (dead) {
      throw new IllegalStateException("Catalog sync lock already released: " + this);
    }
  }

  /** Marks the lock released. */
  public void die() {
    dead = true;
  }

  public String getOwner() {
    return owner;
  }

  @Override public String toString() {
    return "CatalogSyncLock{" + owner + "}";
  }
}
