/*
 * Supplies RealReferralsSection.ListEntry objects, each built from a referrals section, a Res for
 * string lookup and a ReferralsVisibility. The three providers are fixed at construction. Each
 * get() reads every provider once, in the order section, res, visibility, and passes the values to
 * newInstance.
 */
package com.squareup.help.referrals;

import com.squareup.referrals.ReferralsVisibility;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReferralsSection_ListEntry_Factory implements Factory<RealReferralsSection.ListEntry> {
  private final Provider<ReferralsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<ReferralsVisibility> referralsVisibilityProvider;

  public RealReferralsSection_ListEntry_Factory(
      Provider<ReferralsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<ReferralsVisibility> referralsVisibilityProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.referralsVisibilityProvider = referralsVisibilityProvider;
  }

  @Override
  public RealReferralsSection.ListEntry get() {
    // Providers are queried on each call, so an entry gets whatever those providers return at that
    // moment. This factory caches nothing, and two calls yield two separate entries.
    return newInstance(sectionProvider.get(), resProvider.get(), referralsVisibilityProvider.get());
  }

  public static RealReferralsSection_ListEntry_Factory create(
      Provider<ReferralsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<ReferralsVisibility> referralsVisibilityProvider) {
    return new RealReferralsSection_ListEntry_Factory(sectionProvider, resProvider, referralsVisibilityProvider);
  }

  public static RealReferralsSection.ListEntry newInstance(ReferralsSection section, Res res,
      ReferralsVisibility referralsVisibility) {
    return new RealReferralsSection.ListEntry(section, res, referralsVisibility);
  }
}
