/*
 * Builds ReferralsAccess objects from a ReferralsVisibility. The provider given to the constructor
 * or to create() is read on each get(), and newInstance wraps the value in a new ReferralsAccess.
 */
package com.squareup.help.referrals;

import com.squareup.referrals.ReferralsVisibility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsAccess_Factory implements Factory<ReferralsAccess> {
  private final Provider<ReferralsVisibility> referralsVisibilityProvider;

  public ReferralsAccess_Factory(Provider<ReferralsVisibility> referralsVisibilityProvider) {
    this.referralsVisibilityProvider = referralsVisibilityProvider;
  }

  @Override
  public ReferralsAccess get() {
    return newInstance(referralsVisibilityProvider.get());
  }

  public static ReferralsAccess_Factory create(
      Provider<ReferralsVisibility> referralsVisibilityProvider) {
    return new ReferralsAccess_Factory(referralsVisibilityProvider);
  }

  /**
   * Static, so a caller that already holds a visibility can build the access object without a
   * provider.
   */
  public static ReferralsAccess newInstance(ReferralsVisibility referralsVisibility) {
    return new ReferralsAccess(referralsVisibility);
  }
}
