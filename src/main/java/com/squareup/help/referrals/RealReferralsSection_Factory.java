/*
 * Builds RealReferralsSection objects for dependency injection. Each get() reads a fresh
 * ReferralsAccess from the stored provider and hands it to newInstance, the one place here that
 * calls the section's constructor.
 */
package com.squareup.help.referrals;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReferralsSection_Factory implements Factory<RealReferralsSection> {
  private final Provider<ReferralsAccess> referralsAccessProvider;

  public RealReferralsSection_Factory(Provider<ReferralsAccess> referralsAccessProvider) {
    this.referralsAccessProvider = referralsAccessProvider;
  }

  @Override
  public RealReferralsSection get() {
    // No instance is cached, so every get() builds a new section.
    return newInstance(referralsAccessProvider.get());
  }

  public static RealReferralsSection_Factory create(
      Provider<ReferralsAccess> referralsAccessProvider) {
    return new RealReferralsSection_Factory(referralsAccessProvider);
  }

  public static RealReferralsSection newInstance(ReferralsAccess referralsAccess) {
    return new RealReferralsSection(referralsAccess);
  }
}
