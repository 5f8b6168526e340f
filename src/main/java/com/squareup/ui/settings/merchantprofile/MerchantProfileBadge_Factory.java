/*
 * Supplies MerchantProfileBadge objects through Dagger's Factory interface. get() reads a
 * RequestBusinessAddressMonitor and a PublicProfileSection from the stored providers and passes
 * them to newInstance, which calls the badge's constructor; create() wraps a pair of providers in
 * a new factory.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantProfileBadge_Factory implements Factory<MerchantProfileBadge> {
  private final Provider<RequestBusinessAddressMonitor> monitorProvider;

  private final Provider<PublicProfileSection> publicProfileSectionProvider;

  public MerchantProfileBadge_Factory(Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<PublicProfileSection> publicProfileSectionProvider) {
    this.monitorProvider = monitorProvider;
    this.publicProfileSectionProvider = publicProfileSectionProvider;
  }

  /**
   * A new badge is built on every call, with the providers read monitor first, then section.
   */
  @Override
  public MerchantProfileBadge get() {
    return newInstance(monitorProvider.get(), publicProfileSectionProvider.get());
  }

  public static MerchantProfileBadge_Factory create(
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<PublicProfileSection> publicProfileSectionProvider) {
    return new MerchantProfileBadge_Factory(monitorProvider, publicProfileSectionProvider);
  }

  public static MerchantProfileBadge newInstance(RequestBusinessAddressMonitor monitor,
      PublicProfileSection publicProfileSection) {
    return new MerchantProfileBadge(monitor, publicProfileSection);
  }
}
