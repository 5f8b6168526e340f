/*
 * A Dagger MembersInjector that fills the presenter field of CashManagementSettingsCardView. Each
 * injectMembers call takes a new value from the provider and stores it in the field directly.
 */
package com.squareup.reports.applet.drawer.cashmanagementsettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashManagementSettingsCardView_MembersInjector implements MembersInjector<CashManagementSettingsCardView> {
  private final Provider<CashManagementSettingsCardScreen.Presenter> presenterProvider;

  public CashManagementSettingsCardView_MembersInjector(
      Provider<CashManagementSettingsCardScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CashManagementSettingsCardView> create(
      Provider<CashManagementSettingsCardScreen.Presenter> presenterProvider) {
    return new CashManagementSettingsCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CashManagementSettingsCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CashManagementSettingsCardView instance, Object presenter) {
    // The field is package-private, which lets this class in the same package assign it directly
    // after casting.
    instance.presenter = (CashManagementSettingsCardScreen.Presenter) presenter;
  }
}
