/*
 * A Dagger Factory that builds CashManagementSettingsCardScreen.Presenter from four providers:
 * core parameters, resources, cash management settings and the presenter helper. Each call to get
 * asks every provider for a fresh value and passes them to newInstance, so the factory itself
 * caches no instance. create and newInstance are static entry points: the first wraps the
 * providers, and the second calls the constructor with values already in hand.
 */
package com.squareup.reports.applet.drawer.cashmanagementsettings;

import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.settings.cashmanagement.CashManagementSettingsPresenterHelper;
import com.squareup.settings.ui.SettingsCardPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementSettingsCardScreen_Presenter_Factory implements Factory<CashManagementSettingsCardScreen.Presenter> {
  private final Provider<SettingsCardPresenter.CoreParameters> coreParametersProvider;

  private final Provider<Res> resProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<CashManagementSettingsPresenterHelper> helperProvider;

  public CashManagementSettingsCardScreen_Presenter_Factory(
      Provider<SettingsCardPresenter.CoreParameters> coreParametersProvider,
      Provider<Res> resProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashManagementSettingsPresenterHelper> helperProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.resProvider = resProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public CashManagementSettingsCardScreen.Presenter get() {
    // Reads the providers in the same order as the Presenter constructor's parameters, and each
    // call builds a new presenter.
    return newInstance(coreParametersProvider.get(), resProvider.get(), cashManagementSettingsProvider.get(), helperProvider.get());
  }

  public static CashManagementSettingsCardScreen_Presenter_Factory create(
      Provider<SettingsCardPresenter.CoreParameters> coreParametersProvider,
      Provider<Res> resProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashManagementSettingsPresenterHelper> helperProvider) {
    return new CashManagementSettingsCardScreen_Presenter_Factory(coreParametersProvider, resProvider, cashManagementSettingsProvider, helperProvider);
  }

  public static CashManagementSettingsCardScreen.Presenter newInstance(
      SettingsCardPresenter.CoreParameters coreParameters,
      Res res,
      CashManagementSettings cashManagementSettings,
      CashManagementSettingsPresenterHelper helper) {
    // The Presenter constructor takes the Flow from coreParameters, so the core parameters must
    // already hold it here.
    return new CashManagementSettingsCardScreen.Presenter(coreParameters, res, cashManagementSettings, helper);
  }
}
