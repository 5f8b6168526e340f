package com.squareup.persistentbundle;

import android.os.Bundle;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Wrapper for a {@link PersistentBundleStore}.
 * <ul>
 *   <li>Saves large Bundles to keep onSaveInstanceState from exploding
 *   bundles to disk so they can be retrieved later on. </li>
 *   <li>When saving, replaces an outState Bundle with a {@link PersistentBundleHolder}.</li>
 *   <li>When restoring, replaces a {@link PersistentBundleHolder} with
 *   a restored Bundle that holds all the previously persisted data.</li>
 * </ul>
 * A PersistentBundleStore can optionally try and increase the likelihood a large Bundle is
 * persisted so that it can be retrieved later. It is a best-effort request.
 */
public class PersistentBundleManager {

  private static final String KEY_PERSISTENT_BUNDLE = "persistent-bundle";
  private final PersistentBundleStore persistentBundleStore;

  @Inject PersistentBundleManager(SharedPreferencesBundleStore sharedPreferencesBundleStore) {
    persistentBundleStore = sharedPreferencesBundleStore;
  }

  /**
   * Replaces the object in the outState Bundle with a wrapper which stores the Bundle data. When
   * the object needs to be retrieved later, it can get the Bundle. The PersistentBundleStore is
   * used to potentially increase the likelihood the Bundle is persisted to disk so that it can be
   * retrieved later.
   */
  public void saveToPersistentBundle(Bundle outState) {
    // Each save gets a fresh random UUID, so one save never overwrites another save's stored
    // Bundle.
    String uuid = UUID.randomUUID().toString();

    //Use a copy to avoid altering the original
    Bundle bundleToSave = new Bundle();
    bundleToSave.putAll(outState);
    PersistentBundleHolder holder = new PersistentBundleHolder(uuid, bundleToSave,
        persistentBundleStore);

    // Clearing happens only after the copy, so outState ends up holding nothing but the holder,
    // which serializes the copy when it is parceled.
    outState.clear();
    outState.putParcelable(KEY_PERSISTENT_BUNDLE, holder);
  }

  /**
   * Returns whether the given Bundle contains a {@link PersistentBundleHolder} to restore from.
   */
  public static boolean canRestoreFromPersistentBundle(Bundle savedInstanceState) {
    // Only the key is checked, not the type of the value stored under it.
    return savedInstanceState.containsKey(KEY_PERSISTENT_BUNDLE);
  }

  /**
   * Replaces the {@link PersistentBundleHolder} with the previously persisted Bundle data. Then, the
   * restored data can be retrieved like normal using {@link Bundle#get(String key)}.
   */
  public void restoreFromPersistentBundle(Bundle savedInstanceState) {
    PersistentBundleHolder holder = savedInstanceState.getParcelable(KEY_PERSISTENT_BUNDLE);
    String uuid = holder.getUuid();
    Bundle restoredBundle = holder.getSavedState();
    // A null Bundle means the holder was persisted; the store returns an empty Bundle if the entry
    // is gone. Otherwise any stored entry under this UUID is removed, which does nothing when
    // there is none.
    if (restoredBundle == null) {
      restoredBundle = persistentBundleStore.getAndRemove(uuid);
    } else {
      persistentBundleStore.remove(uuid);
    }

    // The wrapper key is removed first so that only the restored entries remain.
    savedInstanceState.remove(KEY_PERSISTENT_BUNDLE);
    savedInstanceState.putAll(restoredBundle);
  }
}
