/*
 * Injects the presenter field of MarinCardActionBarView from a Provider, fetching a new value from
 * the provider on every injectMembers call.
 */
package com.squareup.marin.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarinCardActionBarView_MembersInjector implements MembersInjector<MarinCardActionBarView> {
  private final Provider<MarinCardActionBar> presenterProvider;

  public MarinCardActionBarView_MembersInjector(Provider<MarinCardActionBar> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarinCardActionBarView> create(Provider<MarinCardActionBar> presenterProvider) {
    return new MarinCardActionBarView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarinCardActionBarView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so callers that already hold a presenter can set the field directly without using a
   * provider.
   */
  public static void injectPresenter(MarinCardActionBarView instance, MarinCardActionBar presenter) {
    instance.presenter = presenter;
  }
}
