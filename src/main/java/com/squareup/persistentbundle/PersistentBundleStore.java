package com.squareup.persistentbundle;

import android.os.Bundle;

/** Keeps serialized {@link Bundle}s by id, out of the activity's saved state. */
public interface PersistentBundleStore {
  /** The Bundle kept under {@code uuid}, which is no longer kept; null when there is none. */
  Bundle getAndRemove(String uuid);

  void add(String uuid, byte[] serializedBundle);

  boolean contains(String uuid);

  void remove(String uuid);

  /** Notes the size of a serialized Bundle and whether it went to the store. */
  void logBundleSize(long bundleSizeInBytes, boolean savedToDisk);
}
