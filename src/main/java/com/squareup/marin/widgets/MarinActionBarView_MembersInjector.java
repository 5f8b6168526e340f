/*
 * Fills the presenter field of a MarinActionBarView from a Provider. The constructor and create
 * only store the provider, and each injectMembers call asks it for a value once.
 */
package com.squareup.marin.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarinActionBarView_MembersInjector
    implements MembersInjector<MarinActionBarView> {
  private final Provider<MarinActionBar> presenterProvider;

  public MarinActionBarView_MembersInjector(Provider<MarinActionBar> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarinActionBarView> create(
      Provider<MarinActionBar> presenterProvider) {
    return new MarinActionBarView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarinActionBarView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarinActionBarView instance, MarinActionBar presenter) {
    // The field is written directly, so presenter must be reachable from this package.
    instance.presenter = presenter;
  }
}
