/*
 * Builds BankAccountSettingsWorkflow from eleven dependencies. Eight of them are read from their
 * providers as soon as get() runs: the country code provider, bank account settings, features,
 * browser launcher, analytics, short date formatter, employee management and action bar config.
 * The last three, the resend email, cancel verification and link bank account workflows, are
 * wrapped with DoubleCheck.lazy and passed as Lazy values. None of those three is created until
 * the settings workflow first calls get() on it. newInstance takes the resolved values and the
 * Lazy wrappers in that same order.
 */
package com.squareup.ui.settings.bankaccount;

import com.squareup.analytics.Analytics;
import com.squareup.banklinking.BankAccountSettings;
import com.squareup.banklinking.CancelVerificationWorkflow;
import com.squareup.banklinking.LinkBankAccountWorkflow;
import com.squareup.banklinking.ResendEmailWorkflow;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.BrowserLauncher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class BankAccountSettingsWorkflow_Factory
    implements Factory<BankAccountSettingsWorkflow> {
  /**
   * The field holds a javax Provider of MerchantCountryCodeProvider, which is itself a type named
   * as a provider; get() unwraps only the outer Provider layer.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<BankAccountSettings> bankAccountSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only the type, DateFormat, is fixed here; the format style and locale the workflow receives
   * are set by whatever binds this provider.
   */
  private final Provider<DateFormat> shortDateFormatterProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  /**
   * The three workflow providers that follow are never called directly by get(). They are only
   * wrapped in Lazy, so their get() runs later and at most once for each built workflow.
   */
  private final Provider<ResendEmailWorkflow> resendEmailWorkflowProvider;

  private final Provider<CancelVerificationWorkflow> cancelVerificationWorkflowProvider;

  private final Provider<LinkBankAccountWorkflow> linkBankAccountWorkflowProvider;

  public BankAccountSettingsWorkflow_Factory(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<BankAccountSettings> bankAccountSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DateFormat> shortDateFormatterProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<ResendEmailWorkflow> resendEmailWorkflowProvider,
      Provider<CancelVerificationWorkflow> cancelVerificationWorkflowProvider,
      Provider<LinkBankAccountWorkflow> linkBankAccountWorkflowProvider) {
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.bankAccountSettingsProvider = bankAccountSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.analyticsProvider = analyticsProvider;
    this.shortDateFormatterProvider = shortDateFormatterProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
    this.resendEmailWorkflowProvider = resendEmailWorkflowProvider;
    this.cancelVerificationWorkflowProvider = cancelVerificationWorkflowProvider;
    this.linkBankAccountWorkflowProvider = linkBankAccountWorkflowProvider;
  }

  @Override
  public BankAccountSettingsWorkflow get() {
    // The arguments follow the parameter order of newInstance exactly. The first eight are
    // resolved now, so a provider that throws makes this whole get() fail before the workflow
    // exists.
    return newInstance(
        merchantCountryCodeProvider.get(),
        bankAccountSettingsProvider.get(),
        featuresProvider.get(),
        browserLauncherProvider.get(),
        analyticsProvider.get(),
        shortDateFormatterProvider.get(),
        employeeManagementProvider.get(),
        settingsActionBarConfigProvider.get(),
        DoubleCheck.lazy(resendEmailWorkflowProvider),
        DoubleCheck.lazy(cancelVerificationWorkflowProvider),
        DoubleCheck.lazy(linkBankAccountWorkflowProvider));
  }

  /**
   * create() gives the same wiring as the constructor; it stores the providers without reading any
   * of them.
   */
  public static BankAccountSettingsWorkflow_Factory create(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<BankAccountSettings> bankAccountSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DateFormat> shortDateFormatterProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<ResendEmailWorkflow> resendEmailWorkflowProvider,
      Provider<CancelVerificationWorkflow> cancelVerificationWorkflowProvider,
      Provider<LinkBankAccountWorkflow> linkBankAccountWorkflowProvider) {
    return new BankAccountSettingsWorkflow_Factory(
        merchantCountryCodeProvider,
        bankAccountSettingsProvider,
        featuresProvider,
        browserLauncherProvider,
        analyticsProvider,
        shortDateFormatterProvider,
        employeeManagementProvider,
        settingsActionBarConfigProvider,
        resendEmailWorkflowProvider,
        cancelVerificationWorkflowProvider,
        linkBankAccountWorkflowProvider);
  }

  /**
   * Callers of newInstance must supply the Lazy wrappers themselves. get() builds them with
   * DoubleCheck.lazy, which calls the wrapped provider on the first Lazy.get(), caches the value
   * and returns it on every later call. Because get() makes new wrappers each time, two workflows
   * built by two get() calls never share a cached child workflow through those wrappers.
   */
  public static BankAccountSettingsWorkflow newInstance(
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      BankAccountSettings bankAccountSettings,
      Features features,
      BrowserLauncher browserLauncher,
      Analytics analytics,
      DateFormat shortDateFormatter,
      EmployeeManagement employeeManagement,
      SettingsActionBarConfig settingsActionBarConfig,
      Lazy<ResendEmailWorkflow> resendEmailWorkflow,
      Lazy<CancelVerificationWorkflow> cancelVerificationWorkflow,
      Lazy<LinkBankAccountWorkflow> linkBankAccountWorkflow) {
    return new BankAccountSettingsWorkflow(
        merchantCountryCodeProvider,
        bankAccountSettings,
        features,
        browserLauncher,
        analytics,
        shortDateFormatter,
        employeeManagement,
        settingsActionBarConfig,
        resendEmailWorkflow,
        cancelVerificationWorkflow,
        linkBankAccountWorkflow);
  }
}
