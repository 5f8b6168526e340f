/*
 * Creates PendingPreferencesStorage from RxSharedPreferences, a Gson instance and a
 * PendingPreferencesCache. get() resolves all three providers and hands the values to
 * newInstance(), returning a new storage object on every call.
 */
package com.squareup.account;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingPreferencesStorage_Factory implements Factory<PendingPreferencesStorage> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Resolving this provider in get() builds a PendingPreferencesCache, or fetches one if the graph
   * scopes it, before the storage exists.
   */
  private final Provider<PendingPreferencesCache> pendingPreferencesCacheProvider;

  public PendingPreferencesStorage_Factory(Provider<RxSharedPreferences> preferencesProvider, Provider<Gson> gsonProvider, Provider<PendingPreferencesCache> pendingPreferencesCacheProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.pendingPreferencesCacheProvider = pendingPreferencesCacheProvider;
  }

  @Override 
  public PendingPreferencesStorage get() {
    // The argument order must match newInstance and, through it, the PendingPreferencesStorage
    // constructor.
    return newInstance(preferencesProvider.get(), gsonProvider.get(), pendingPreferencesCacheProvider.get());
  }

  public static PendingPreferencesStorage_Factory create(Provider<RxSharedPreferences> preferencesProvider, Provider<Gson> gsonProvider, Provider<PendingPreferencesCache> pendingPreferencesCacheProvider) {
    return new PendingPreferencesStorage_Factory(preferencesProvider, gsonProvider, pendingPreferencesCacheProvider);
  }

  public static PendingPreferencesStorage newInstance(RxSharedPreferences preferences, Gson gson, PendingPreferencesCache pendingPreferencesCache) {
    return new PendingPreferencesStorage(preferences, gson, pendingPreferencesCache);
  }
}
