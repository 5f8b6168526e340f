/*
 * Builds the cash management settings section presenter for Dagger from five providers: core
 * settings parameters, the section controller, the settings presenter helper, the add-on manager
 * helper and an analytics logger. The constructor only stores the providers and fetches nothing.
 * Each call to get() reads one value from every provider and hands them to newInstance, which
 * calls the Presenter constructor directly. Every get() therefore yields a new presenter. create()
 * is a static route to the same constructor.
 */
package com.squareup.ui.settings.cashmanagement;

import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnHelper;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.settings.cashmanagement.CashManagementSettingsPresenterHelper;
import com.squareup.ui.settings.SettingsSectionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementSettingsSectionScreen_Presenter_Factory implements Factory<CashManagementSettingsSectionScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<CashManagementSectionController> controllerProvider;

  private final Provider<CashManagementSettingsPresenterHelper> helperProvider;

  private final Provider<ManageAddOnHelper> manageAddOnHelperProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  public CashManagementSettingsSectionScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<CashManagementSectionController> controllerProvider,
      Provider<CashManagementSettingsPresenterHelper> helperProvider,
      Provider<ManageAddOnHelper> manageAddOnHelperProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.controllerProvider = controllerProvider;
    this.helperProvider = helperProvider;
    this.manageAddOnHelperProvider = manageAddOnHelperProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
  }

  @Override
  public CashManagementSettingsSectionScreen.Presenter get() {
    // Providers are read in field order and their values are passed by position, so this order
    // must match the Presenter constructor's parameter order.
    return newInstance(coreParametersProvider.get(), controllerProvider.get(), helperProvider.get(), manageAddOnHelperProvider.get(), posEs2CdpLoggerProvider.get());
  }

  public static CashManagementSettingsSectionScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<CashManagementSectionController> controllerProvider,
      Provider<CashManagementSettingsPresenterHelper> helperProvider,
      Provider<ManageAddOnHelper> manageAddOnHelperProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider) {
    return new CashManagementSettingsSectionScreen_Presenter_Factory(coreParametersProvider, controllerProvider, helperProvider, manageAddOnHelperProvider, posEs2CdpLoggerProvider);
  }

  /**
   * Builds a presenter from already-resolved values, so no providers are needed. The arguments go
   * straight to the Presenter constructor in the same order.
   */
  public static CashManagementSettingsSectionScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters coreParameters,
      CashManagementSectionController controller, CashManagementSettingsPresenterHelper helper,
      ManageAddOnHelper manageAddOnHelper, PosEs2CdpLogger posEs2CdpLogger) {
    return new CashManagementSettingsSectionScreen.Presenter(coreParameters, controller, helper, manageAddOnHelper, posEs2CdpLogger);
  }
}
