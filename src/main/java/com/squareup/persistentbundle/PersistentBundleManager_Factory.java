/*
 * Builds PersistentBundleManager instances for Dagger: each get() asks the held Provider for a
 * SharedPreferencesBundleStore and hands it to newInstance, which calls the manager's
 * package-private injecting constructor.
 */
package com.squareup.persistentbundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentBundleManager_Factory implements Factory<PersistentBundleManager> {
  private final Provider<SharedPreferencesBundleStore> sharedPreferencesBundleStoreProvider;

  public PersistentBundleManager_Factory(
      Provider<SharedPreferencesBundleStore> sharedPreferencesBundleStoreProvider) {
    this.sharedPreferencesBundleStoreProvider = sharedPreferencesBundleStoreProvider;
  }

  @Override
  public PersistentBundleManager get() {
    return newInstance(sharedPreferencesBundleStoreProvider.get());
  }

  public static PersistentBundleManager_Factory create(
      Provider<SharedPreferencesBundleStore> sharedPreferencesBundleStoreProvider) {
    return new PersistentBundleManager_Factory(sharedPreferencesBundleStoreProvider);
  }

  /**
   * The parameter is typed Object and cast on the next line, so any argument that is not a
   * SharedPreferencesBundleStore fails there with ClassCastException.
   */
  public static PersistentBundleManager newInstance(
      Object sharedPreferencesBundleStore) {
    return new PersistentBundleManager((SharedPreferencesBundleStore) sharedPreferencesBundleStore);
  }
}
