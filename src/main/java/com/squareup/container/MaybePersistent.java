package com.squareup.container;

/**
 * A key that may or may not be saved with the history. Keys that are not persistent are dropped
 * when the history is saved; keys that are must be {@link android.os.Parcelable}. A key that
 * implements this without saying otherwise is not persistent.
 */
public interface MaybePersistent {
  default boolean isPersistent() {
    return false;
  }
}
