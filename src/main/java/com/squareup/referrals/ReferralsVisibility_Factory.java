/*
 * Creates ReferralsVisibility objects from three providers: server Features, a Boolean Preference
 * from the rx-preferences library, and a ThreadEnforcer. get() resolves each provider once per
 * call and passes the values through newInstance() to the ReferralsVisibility constructor.
 */
package com.squareup.referrals;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsVisibility_Factory implements Factory<ReferralsVisibility> {
  private final Provider<Features> featuresProvider;

  /**
   * Provides the Preference object itself rather than a Boolean value, so the built
   * ReferralsVisibility receives the preference handle.
   */
  private final Provider<Preference<Boolean>> hasViewedReferralProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ReferralsVisibility_Factory(
      Provider<Features> featuresProvider,
      Provider<Preference<Boolean>> hasViewedReferralProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.featuresProvider = featuresProvider;
    this.hasViewedReferralProvider = hasViewedReferralProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ReferralsVisibility get() {
    return newInstance(
        featuresProvider.get(),
        hasViewedReferralProvider.get(),
        threadEnforcerProvider.get());
  }

  public static ReferralsVisibility_Factory create(
      Provider<Features> featuresProvider,
      Provider<Preference<Boolean>> hasViewedReferralProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ReferralsVisibility_Factory(
        featuresProvider,
        hasViewedReferralProvider,
        threadEnforcerProvider);
  }

  /**
   * The argument order mirrors the constructor: features, hasViewedReferral, threadEnforcer.
   */
  public static ReferralsVisibility newInstance(
      Features features,
      Preference<Boolean> hasViewedReferral,
      ThreadEnforcer threadEnforcer) {
    return new ReferralsVisibility(
        features,
        hasViewedReferral,
        threadEnforcer);
  }
}
