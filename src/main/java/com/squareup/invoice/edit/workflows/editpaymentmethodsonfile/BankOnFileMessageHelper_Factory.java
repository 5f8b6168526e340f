/*
 * Builds BankOnFileMessageHelper objects for Dagger from providers of account status settings, the
 * Android Application, a percentage formatter and a money formatter. The constructor only stores
 * the providers. get() reads each provider and forwards the values through newInstance to the
 * helper constructor. Nothing built is cached here, so whether the helper is reused rests on the
 * providers' own scoping.
 */
package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile;

import android.app.Application;

import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankOnFileMessageHelper_Factory implements Factory<BankOnFileMessageHelper> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Money>> centsFormatterProvider;

  /**
   * Takes providers rather than values, so the Application and the formatters are looked up only
   * when a helper is requested.
   */
  public BankOnFileMessageHelper_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Application> applicationProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> centsFormatterProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.applicationProvider = applicationProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.centsFormatterProvider = centsFormatterProvider;
  }

  @Override
  public BankOnFileMessageHelper get() {
    // Reads each provider once per call, in the order newInstance expects, and produces a new
    // helper each time.
    return newInstance(
        accountStatusSettingsProvider.get(),
 applicationProvider.get(),
 percentageFormatterProvider.get(),
 centsFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on each call.
   */
  public static BankOnFileMessageHelper_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Application> applicationProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> centsFormatterProvider) {
    return new BankOnFileMessageHelper_Factory(accountStatusSettingsProvider, applicationProvider, percentageFormatterProvider, centsFormatterProvider);
  }

  /**
   * Constructs the helper directly from dependencies that are already resolved.
   */
  public static BankOnFileMessageHelper newInstance(
      AccountStatusSettings accountStatusSettings, Application application,
      Formatter<Percentage> percentageFormatter, Formatter<Money> centsFormatter) {
    return new BankOnFileMessageHelper(accountStatusSettings, application, percentageFormatter, centsFormatter);
  }
}
