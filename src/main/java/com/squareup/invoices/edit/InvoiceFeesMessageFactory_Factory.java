package com.squareup.invoices.edit;

import android.app.Application;

import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.RateFormatter;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles an InvoiceFeesMessageFactory from five injected dependencies: the Application, account
 * status settings, a rate formatter, and formatters for Percentage and Money values. The static
 * create method wraps the five providers in this factory, and get resolves each one and forwards
 * them to newInstance, which calls the constructor directly. newInstance is public and static, so
 * it can also build the message factory from plain objects without any providers.
 */
public final class InvoiceFeesMessageFactory_Factory implements Factory<InvoiceFeesMessageFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<RateFormatter> rateFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Money>> centsFormatterProvider;

  /**
   * The parameter order here, in create and in newInstance is the same. The two Formatter
   * providers have different type arguments, Percentage and Money, so passing them in swapped
   * positions fails to compile rather than silently mixing them up.
   */
  public InvoiceFeesMessageFactory_Factory(Provider<Application> applicationProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> centsFormatterProvider) {
    this.applicationProvider = applicationProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.rateFormatterProvider = rateFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.centsFormatterProvider = centsFormatterProvider;
  }

  @Override
  public InvoiceFeesMessageFactory get() {
    // Each call asks all five providers again and builds a new message factory rather than reusing
    // an earlier one.
    return newInstance(applicationProvider.get(), accountStatusSettingsProvider.get(), rateFormatterProvider.get(), percentageFormatterProvider.get(), centsFormatterProvider.get());
  }

  public static InvoiceFeesMessageFactory_Factory create(Provider<Application> applicationProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> centsFormatterProvider) {
    return new InvoiceFeesMessageFactory_Factory(applicationProvider, accountStatusSettingsProvider, rateFormatterProvider, percentageFormatterProvider, centsFormatterProvider);
  }

  public static InvoiceFeesMessageFactory newInstance(Application application,
      AccountStatusSettings accountStatusSettings, RateFormatter rateFormatter,
      Formatter<Percentage> percentageFormatter, Formatter<Money> centsFormatter) {
    return new InvoiceFeesMessageFactory(application, accountStatusSettings, rateFormatter, percentageFormatter, centsFormatter);
  }
}
