package com.squareup.shared.catalog.sync;

/**
 * Identifies one sync run, so its analytics are gathered under one key.
 */
public final class SyncIdentifier {
  private final int id;

  public SyncIdentifier(int id) {
    this.id = id;
  }

  @Override public boolean equals(Object o) {
    return o instanceof SyncIdentifier && ((SyncIdentifier) o).id == id;
  }

  @Override public int hashCode() {
    return id;
  }

  @Override public String toString() {
    return "SyncIdentifier{" + id + "}";
  }
}
