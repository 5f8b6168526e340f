/*
 * A Dagger Factory that builds CardreadersInitializer from ten providers. The constructor and
 * create() only store the providers. get() resolves all ten, left to right in field order, and
 * passes the results to newInstance, so each call constructs a new initializer. If any provider
 * throws, get() fails before the constructor runs and no initializer is made. Whether two
 * initializers share dependencies is decided by the providers, not here.
 */
package com.squareup.cardreaders;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreader.CardReaderOracleInitializer;
import com.squareup.cdx.payment.CardreaderPayments;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.PublicRsaKeyProvider;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardreadersInitializer_Factory implements Factory<CardreadersInitializer> {
  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<CardreaderPayments> cardreaderPaymentsProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<V2ApiShim> v2ApiShimProvider;

  private final Provider<CardReaderOracleInitializer> cardReaderOracleProvider;

  private final Provider<UseV2CardreadersFlag> useV2CardreadersFlagProvider;

  /**
   * This provider yields the Preference object itself, not a Boolean read from it, so the
   * initializer receives the preference and reads its value when it chooses.
   */
  private final Provider<Preference<Boolean>> ecrEnabledProvider;

  /**
   * The field holds a Provider of PublicRsaKeyProvider. get() calls it once per build to obtain
   * the PublicRsaKeyProvider that is passed on.
   */
  private final Provider<PublicRsaKeyProvider> publicRsaKeyProvider;

  /**
   * Keeps each provider unchanged. Nothing is called here, so a missing binding only surfaces once
   * get() runs.
   */
  public CardreadersInitializer_Factory(
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardreaderPayments> cardreaderPaymentsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<V2ApiShim> v2ApiShimProvider,
      Provider<CardReaderOracleInitializer> cardReaderOracleProvider,
      Provider<UseV2CardreadersFlag> useV2CardreadersFlagProvider,
      Provider<Preference<Boolean>> ecrEnabledProvider,
      Provider<PublicRsaKeyProvider> publicRsaKeyProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.cardreaderPaymentsProvider = cardreaderPaymentsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.v2ApiShimProvider = v2ApiShimProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.useV2CardreadersFlagProvider = useV2CardreadersFlagProvider;
    this.ecrEnabledProvider = ecrEnabledProvider;
    this.publicRsaKeyProvider = publicRsaKeyProvider;
  }

  /**
   * Calls each of the ten providers exactly once, in the order the arguments are listed. That
   * order matters only when a provider has side effects or can throw.
   */
  @Override
  public CardreadersInitializer get() {
    return newInstance(
        cardreadersProvider.get(),
        cardreaderPaymentsProvider.get(),
        currencyCodeProvider.get(),
        accountStatusSettingsProvider.get(),
        featuresProvider.get(),
        v2ApiShimProvider.get(),
        cardReaderOracleProvider.get(),
        useV2CardreadersFlagProvider.get(),
        ecrEnabledProvider.get(),
        publicRsaKeyProvider.get());
  }

  /**
   * Static wiring entry that does the same as the constructor; the parameters are in the same
   * order as the fields.
   */
  public static CardreadersInitializer_Factory create(
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardreaderPayments> cardreaderPaymentsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<V2ApiShim> v2ApiShimProvider,
      Provider<CardReaderOracleInitializer> cardReaderOracleProvider,
      Provider<UseV2CardreadersFlag> useV2CardreadersFlagProvider,
      Provider<Preference<Boolean>> ecrEnabledProvider,
      Provider<PublicRsaKeyProvider> publicRsaKeyProvider) {
    return new CardreadersInitializer_Factory(
        cardreadersProvider,
        cardreaderPaymentsProvider,
        currencyCodeProvider,
        accountStatusSettingsProvider,
        featuresProvider,
        v2ApiShimProvider,
        cardReaderOracleProvider,
        useV2CardreadersFlagProvider,
        ecrEnabledProvider,
        publicRsaKeyProvider);
  }

  /**
   * Builds an initializer from ready values, for example in a test that wants no providers. The
   * parameter order mirrors both get() and the constructor call below, so a reordered constructor
   * must be matched here.
   */
  public static CardreadersInitializer newInstance(
      Cardreaders cardreaders,
      CardreaderPayments cardreaderPayments,
      CurrencyCode currencyCode,
      AccountStatusSettings accountStatusSettings,
      Features features,
      V2ApiShim v2ApiShim,
      CardReaderOracleInitializer cardReaderOracle,
      UseV2CardreadersFlag useV2CardreadersFlag,
      Preference<Boolean> ecrEnabled,
      PublicRsaKeyProvider publicRsaKeyProvider) {
    return new CardreadersInitializer(
        cardreaders,
        cardreaderPayments,
        currencyCode,
        accountStatusSettings,
        features,
        v2ApiShim,
        cardReaderOracle,
        useV2CardreadersFlag,
        ecrEnabled,
        publicRsaKeyProvider);
  }
}
