/*
 * Builds CashManagementSettings from six providers, one per constructor argument. The object is
 * created with the currency code and the five setting objects. create wraps the providers into a
 * factory. get() pulls one value from each provider and hands them to newInstance, which calls the
 * constructor directly. No instance is cached here, so each get() returns a new
 * CashManagementSettings, and the settings it holds are whatever the providers return at that
 * moment.
 */
package com.squareup.cashmanagement;

import com.squareup.protos.common.CurrencyCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementSettings_Factory implements Factory<CashManagementSettings> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<CashManagementEnabledSetting> cashManagementEnabledSettingProvider;

  private final Provider<DefaultStartingCashSetting> defaultStartingCashProvider;

  private final Provider<AutoEmailReportSetting> autoEmailReportSettingProvider;

  private final Provider<AutoPrintReportSetting> autoPrintReportSettingProvider;

  private final Provider<CashReportEmailRecipientSetting> emailRecipientSettingProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public CashManagementSettings_Factory(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<CashManagementEnabledSetting> cashManagementEnabledSettingProvider,
      Provider<DefaultStartingCashSetting> defaultStartingCashProvider,
      Provider<AutoEmailReportSetting> autoEmailReportSettingProvider,
      Provider<AutoPrintReportSetting> autoPrintReportSettingProvider,
      Provider<CashReportEmailRecipientSetting> emailRecipientSettingProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.cashManagementEnabledSettingProvider = cashManagementEnabledSettingProvider;
    this.defaultStartingCashProvider = defaultStartingCashProvider;
    this.autoEmailReportSettingProvider = autoEmailReportSettingProvider;
    this.autoPrintReportSettingProvider = autoPrintReportSettingProvider;
    this.emailRecipientSettingProvider = emailRecipientSettingProvider;
  }

  @Override
  public CashManagementSettings get() {
    // Each provider is asked once per call, in constructor order; any scoping or reuse of the
    // setting objects depends on the providers, not on this factory.
    return newInstance(
        currencyCodeProvider.get(),
        cashManagementEnabledSettingProvider.get(),
        defaultStartingCashProvider.get(),
        autoEmailReportSettingProvider.get(),
        autoPrintReportSettingProvider.get(),
        emailRecipientSettingProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory without touching them.
   */
  public static CashManagementSettings_Factory create(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<CashManagementEnabledSetting> cashManagementEnabledSettingProvider,
      Provider<DefaultStartingCashSetting> defaultStartingCashProvider,
      Provider<AutoEmailReportSetting> autoEmailReportSettingProvider,
      Provider<AutoPrintReportSetting> autoPrintReportSettingProvider,
      Provider<CashReportEmailRecipientSetting> emailRecipientSettingProvider) {
    return new CashManagementSettings_Factory(
        currencyCodeProvider,
        cashManagementEnabledSettingProvider,
        defaultStartingCashProvider,
        autoEmailReportSettingProvider,
        autoPrintReportSettingProvider,
        emailRecipientSettingProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the settings object without
   * providers; the argument order must match the CashManagementSettings constructor.
   */
  public static CashManagementSettings newInstance(
      CurrencyCode currencyCode,
      CashManagementEnabledSetting cashManagementEnabledSetting,
      DefaultStartingCashSetting defaultStartingCashSetting,
      AutoEmailReportSetting autoEmailReportSetting,
      AutoPrintReportSetting autoPrintReportSetting,
      CashReportEmailRecipientSetting emailRecipientSetting) {
    return new CashManagementSettings(
        currencyCode,
        cashManagementEnabledSetting,
        defaultStartingCashSetting,
        autoEmailReportSetting,
        autoPrintReportSetting,
        emailRecipientSetting);
  }
}
