/*
 * Dagger factory for ReceiptFormatter. It holds six providers, one per constructor argument,
 * resolves them all on each get and hands the values to the constructor through newInstance.
 * create wraps providers into a factory, and newInstance builds a formatter directly from resolved
 * values.
 */
package com.squareup.print;

import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptFormatter_Factory implements Factory<ReceiptFormatter> {
  private final Provider<LocaleOverrideFactory> localeOverrideFactoryProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  /**
   * This provider and the tax one share the type Formatter<Percentage>, so only their position
   * tells them apart.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  /**
   * Feeds the constructor's fourth argument. Swapping it with the percentage formatter would still
   * compile, but taxes would then be formatted with the other formatter.
   */
  private final Provider<Formatter<Percentage>> taxFormatterProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public ReceiptFormatter_Factory(Provider<LocaleOverrideFactory> localeOverrideFactoryProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider, Provider<Features> featuresProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.localeOverrideFactoryProvider = localeOverrideFactoryProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.taxFormatterProvider = taxFormatterProvider;
    this.featuresProvider = featuresProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public ReceiptFormatter get() {
    // Each call resolves every provider again and returns a new ReceiptFormatter; whether
    // formatters are shared depends on the providers.
    return newInstance(
        localeOverrideFactoryProvider.get(),
        phoneNumbersProvider.get(),
        percentageFormatterProvider.get(),
        taxFormatterProvider.get(),
        featuresProvider.get(),
        merchantCountryCodeProvider.get()
    );
  }

  public static ReceiptFormatter_Factory create(
      Provider<LocaleOverrideFactory> localeOverrideFactoryProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider, Provider<Features> featuresProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    // Keep the two Formatter<Percentage> providers in the constructor's order, because the
    // compiler cannot catch a swap between them.
    return new ReceiptFormatter_Factory(
        localeOverrideFactoryProvider,
        phoneNumbersProvider,
        percentageFormatterProvider,
        taxFormatterProvider,
        featuresProvider,
        merchantCountryCodeProvider
    );
  }

  public static ReceiptFormatter newInstance(LocaleOverrideFactory localeOverrideFactory,
      PhoneNumberHelper phoneNumbers, Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> taxFormatter, Features features,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    // Passes percentageFormatter third and taxFormatter fourth, matching the constructor.
    return new ReceiptFormatter(
        localeOverrideFactory,
        phoneNumbers,
        percentageFormatter,
        taxFormatter,
        features,
        merchantCountryCodeProvider
    );
  }
}
