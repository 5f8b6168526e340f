/*
 * Three factories fill a SyncResult's value and error slots: of sets only the value, empty sets
 * neither, and error sets only the error.
 */
package com.squareup.shared.catalog.sync;

/** Makes {@link SyncResult}s. */
public final class SyncResults {
  /**
   * Private, so only the static factories are used.
   */
  private SyncResults() {
  }

  public static <T> SyncResult<T> of(T value) {
    return new SyncResult<>(value, null);
  }

  /** A success without a value. */
  public static <T> SyncResult<T> empty() {
    return new SyncResult<>(null, null);
  }

  public static <T> SyncResult<T> error(SyncError error) {
    return new SyncResult<>(null, error);
  }
}
