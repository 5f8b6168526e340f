/*
 * Supplies a DrmIdPreference by resolving the stored Preference of DrmIdState from one provider
 * and passing it to the constructor on every get.
 */
package com.squareup.drmid;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmIdPreference_Factory implements Factory<DrmIdPreference> {
  private final Provider<Preference<DrmIdState>> statePreferenceProvider;

  public DrmIdPreference_Factory(Provider<Preference<DrmIdState>> statePreferenceProvider) {
    this.statePreferenceProvider = statePreferenceProvider;
  }

  /**
   * Nothing is cached here, so each call resolves the provider again and makes a fresh
   * DrmIdPreference.
   */
  @Override public DrmIdPreference get() {
    return newInstance(statePreferenceProvider.get());
  }

  public static DrmIdPreference_Factory create(Provider<Preference<DrmIdState>> statePreferenceProvider) {
    return new DrmIdPreference_Factory(statePreferenceProvider);
  }

  public static DrmIdPreference newInstance(Preference<DrmIdState> statePreference) {
    return new DrmIdPreference(statePreference);
  }
}
