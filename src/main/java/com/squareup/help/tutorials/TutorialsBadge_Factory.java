/*
 * Creates TutorialsBadge objects from the RxSharedPreferences that its provider supplies. get
 * reads the provider on every call; create wraps a provider in a new factory, and newInstance
 * builds a badge from preferences already in hand.
 */
package com.squareup.help.tutorials;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialsBadge_Factory implements Factory<TutorialsBadge> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public TutorialsBadge_Factory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TutorialsBadge get() {
    return newInstance(preferencesProvider.get());
  }

  public static TutorialsBadge_Factory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new TutorialsBadge_Factory(preferencesProvider);
  }

  public static TutorialsBadge newInstance(RxSharedPreferences preferences) {
    return new TutorialsBadge(preferences);
  }
}
