/*
 * Builds AcceptedTendersMessageHelper objects for Dagger from five providers: account status
 * settings, a rate formatter, resources, a percentage formatter and a money formatter. The
 * constructor only stores the providers. Each get() call asks every provider for a value and
 * passes the results through newInstance to the helper's constructor. The factory keeps no built
 * helper, so any reuse depends on how the providers or the surrounding component scope it.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders;

import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.RateFormatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptedTendersMessageHelper_Factory implements Factory<AcceptedTendersMessageHelper> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<RateFormatter> rateFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Money>> centsFormatterProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public AcceptedTendersMessageHelper_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> centsFormatterProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.rateFormatterProvider = rateFormatterProvider;
    this.resProvider = resProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.centsFormatterProvider = centsFormatterProvider;
  }

  @Override
  public AcceptedTendersMessageHelper get() {
    // Each call reads all five providers once, in the order of newInstance's parameters, and
    // returns a fresh helper built from those values.
    return newInstance(
        accountStatusSettingsProvider.get(),
 rateFormatterProvider.get(),
 resProvider.get(),
 percentageFormatterProvider.get(),
 centsFormatterProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on every call.
   */
  public static AcceptedTendersMessageHelper_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RateFormatter> rateFormatterProvider, Provider<Res> resProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> centsFormatterProvider) {
    return new AcceptedTendersMessageHelper_Factory(accountStatusSettingsProvider, rateFormatterProvider, resProvider, percentageFormatterProvider, centsFormatterProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold all five
   * dependencies.
   */
  public static AcceptedTendersMessageHelper newInstance(
      AccountStatusSettings accountStatusSettings, RateFormatter rateFormatter, Res res,
      Formatter<Percentage> percentageFormatter, Formatter<Money> centsFormatter) {
    return new AcceptedTendersMessageHelper(accountStatusSettings, rateFormatter, res, percentageFormatter, centsFormatter);
  }
}
