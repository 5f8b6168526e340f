/*
 * Provides RealSetupGuideDismissal instances backed by a Boolean preference: the provider stored
 * at construction is resolved on each get(), and the resulting Preference object is passed to
 * newInstance, which constructs the dismissal.
 */
package com.squareup.setupguide;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSetupGuideDismissal_Factory implements Factory<RealSetupGuideDismissal> {
  private final Provider<Preference<Boolean>> setupGuideDismissedPreferenceProvider;

  public RealSetupGuideDismissal_Factory(
      Provider<Preference<Boolean>> setupGuideDismissedPreferenceProvider) {
    this.setupGuideDismissedPreferenceProvider = setupGuideDismissedPreferenceProvider;
  }

  @Override
  public RealSetupGuideDismissal get() {
    // The Preference itself is passed, not its current value, so reading or writing the dismissed
    // flag is left to RealSetupGuideDismissal.
    return newInstance(setupGuideDismissedPreferenceProvider.get());
  }

  public static RealSetupGuideDismissal_Factory create(
      Provider<Preference<Boolean>> setupGuideDismissedPreferenceProvider) {
    return new RealSetupGuideDismissal_Factory(setupGuideDismissedPreferenceProvider);
  }

  public static RealSetupGuideDismissal newInstance(
      Preference<Boolean> setupGuideDismissedPreference) {
    return new RealSetupGuideDismissal(setupGuideDismissedPreference);
  }
}
