/*
 * Supplies RealQuickActionsPreference objects to Dagger. Each get() call takes a fresh
 * RxSharedPreferences from the held provider and passes it to newInstance, so every call builds a
 * new preference object and none is cached here.
 */
package com.squareup.orderhub.settings;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealQuickActionsPreference_Factory implements Factory<RealQuickActionsPreference> {
  private final Provider<RxSharedPreferences> prefsProvider;

  public RealQuickActionsPreference_Factory(Provider<RxSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RealQuickActionsPreference get() {
    return newInstance(prefsProvider.get());
  }

  public static RealQuickActionsPreference_Factory create(Provider<RxSharedPreferences> prefsProvider) {
    return new RealQuickActionsPreference_Factory(prefsProvider);
  }

  /**
   * Static, so code that already holds an RxSharedPreferences can build the preference without
   * going through a provider.
   */
  public static RealQuickActionsPreference newInstance(RxSharedPreferences prefs) {
    return new RealQuickActionsPreference(prefs);
  }
}
