/*
 * Dagger members injector that sets the presenter field of a cash management settings view.
 * injectMembers pulls one presenter from the provider per call and writes it through
 * injectPresenter.
 */
package com.squareup.ui.settings.cashmanagement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashManagementSettingsSectionView_MembersInjector implements MembersInjector<CashManagementSettingsSectionView> {
  private final Provider<CashManagementSettingsSectionScreen.Presenter> presenterProvider;

  public CashManagementSettingsSectionView_MembersInjector(
      Provider<CashManagementSettingsSectionScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CashManagementSettingsSectionView> create(
      Provider<CashManagementSettingsSectionScreen.Presenter> presenterProvider) {
    return new CashManagementSettingsSectionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CashManagementSettingsSectionView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed Object and then cast, so passing anything but the screen's presenter
   * throws ClassCastException. The direct write to the package-private field works only because
   * this class shares the view's package.
   */
  public static void injectPresenter(CashManagementSettingsSectionView instance,
      Object presenter) {
    instance.presenter = (CashManagementSettingsSectionScreen.Presenter) presenter;
  }
}
