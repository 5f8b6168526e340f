/*
 * Dagger members injector for CashDrawerSettingsView. On each call, injectMembers pulls one
 * presenter from the provider and assigns it to the view's package-visible field through the
 * static injectPresenter. That method can also be called directly with an already resolved
 * presenter.
 */
package com.squareup.ui.settings.cashdrawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashDrawerSettingsView_MembersInjector
    implements MembersInjector<CashDrawerSettingsView> {
  private final Provider<CashDrawerSettingsScreen.Presenter> presenterProvider;

  public CashDrawerSettingsView_MembersInjector(
      Provider<CashDrawerSettingsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CashDrawerSettingsView> create(
      Provider<CashDrawerSettingsScreen.Presenter> presenterProvider) {
    return new CashDrawerSettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CashDrawerSettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CashDrawerSettingsView instance, CashDrawerSettingsScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
