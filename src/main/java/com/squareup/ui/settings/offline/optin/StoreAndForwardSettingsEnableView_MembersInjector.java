/*
 * Sets the presenter field of a StoreAndForwardSettingsEnableView from a provider. injectMembers
 * gets a presenter on each call and passes it to the static injectPresenter. Callers can also use
 * injectPresenter directly with a presenter they already hold.
 */
package com.squareup.ui.settings.offline.optin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAndForwardSettingsEnableView_MembersInjector implements MembersInjector<StoreAndForwardSettingsEnableView> {
  private final Provider<StoreAndForwardSettingsEnableScreen.Presenter> presenterProvider;

  public StoreAndForwardSettingsEnableView_MembersInjector(
      Provider<StoreAndForwardSettingsEnableScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreAndForwardSettingsEnableView> create(Provider<StoreAndForwardSettingsEnableScreen.Presenter> presenterProvider) {
    return new StoreAndForwardSettingsEnableView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoreAndForwardSettingsEnableView instance) {
    // Each call fetches from the provider, so the provider's scoping determines whether two views
    // share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoreAndForwardSettingsEnableView instance, StoreAndForwardSettingsEnableScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
