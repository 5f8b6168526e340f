/*
 * Builds R12EducationDoneRedirectToPosApplet objects for Dagger. The factory keeps a Provider of
 * LegacyOrderEntryAppletGateway, and each get() pulls a gateway from it and passes it to
 * newInstance, which calls the constructor. create() wraps a provider in a new factory, and
 * newInstance also accepts a gateway the caller already holds.
 */
package com.squareup.ui.main.r12education;

import com.squareup.orderentry.LegacyOrderEntryAppletGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class R12EducationDoneRedirectToPosApplet_Factory implements Factory<R12EducationDoneRedirectToPosApplet> {
  private final Provider<LegacyOrderEntryAppletGateway> orderEntryAppletProvider;

  public R12EducationDoneRedirectToPosApplet_Factory(
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletProvider) {
    this.orderEntryAppletProvider = orderEntryAppletProvider;
  }

  @Override
  public R12EducationDoneRedirectToPosApplet get() {
    // The provider is asked again on every call, so whether the gateway is shared is decided by
    // the provider's binding, not by this factory.
    return newInstance(orderEntryAppletProvider.get());
  }

  public static R12EducationDoneRedirectToPosApplet_Factory create(
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletProvider) {
    return new R12EducationDoneRedirectToPosApplet_Factory(orderEntryAppletProvider);
  }

  public static R12EducationDoneRedirectToPosApplet newInstance(
      LegacyOrderEntryAppletGateway orderEntryApplet) {
    return new R12EducationDoneRedirectToPosApplet(orderEntryApplet);
  }
}
