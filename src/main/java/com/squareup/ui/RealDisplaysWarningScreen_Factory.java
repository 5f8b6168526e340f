/*
 * Dagger factory that builds RealDisplaysWarningScreen: get() pulls a TenderStarter from the
 * stored provider and passes it to newInstance, which calls the constructor, so each get() yields
 * a new instance.
 */
package com.squareup.ui;

import com.squareup.ui.tender.TenderStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDisplaysWarningScreen_Factory implements Factory<RealDisplaysWarningScreen> {
  private final Provider<TenderStarter> tenderStarterProvider;

  public RealDisplaysWarningScreen_Factory(
      Provider<TenderStarter> tenderStarterProvider) {
    this.tenderStarterProvider = tenderStarterProvider;
  }

  @Override
  public RealDisplaysWarningScreen get() {
    // The provider is asked afresh on each get(), so whether the TenderStarter is shared depends
    // on that provider's scoping.
    return newInstance(tenderStarterProvider.get());
  }

  public static RealDisplaysWarningScreen_Factory create(Provider<TenderStarter> tenderStarterProvider) {
    return new RealDisplaysWarningScreen_Factory(tenderStarterProvider);
  }

  public static RealDisplaysWarningScreen newInstance(TenderStarter tenderStarter) {
    return new RealDisplaysWarningScreen(tenderStarter);
  }
}
