/*
 * Builds RealProcessedTransactionsStore objects for Dagger from eleven providers. They cover
 * threading, locale and resources, feature flags, unit and merchant tokens, void and comp
 * settings, two server helpers, failure messages and catalog categories. The constructor only
 * stores the providers. Each get() call resolves every provider in turn and hands the values to
 * newInstance, which calls the store constructor in the same order. The two token providers share
 * the type Provider<String>, so the compiler cannot tell them apart. Their place in every
 * parameter list is all that keeps the unit token from being passed as the merchant token.
 */
package com.squareup.transactionhistory.processed;

import com.squareup.receiving.FailureMessageFactory;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.server.transactions.ProcessedTransactionsServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RealProcessedTransactionsStore_Factory implements Factory<RealProcessedTransactionsStore> {
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The unit token and the merchant token below are both plain Strings. Swapping their order
   * anywhere in this class would still compile but would hand the store the wrong token.
   */
  private final Provider<String> unitTokenProvider;

  private final Provider<String> merchantTokenProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<BillListServiceHelper> billListServiceProvider;

  private final Provider<ProcessedTransactionsServiceHelper> processedTransactionsServiceProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * The parameter order here must match create, get and newInstance. This matters most for the two
   * String token providers, since a mismatch between them causes no type error.
   */
  public RealProcessedTransactionsStore_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Locale> localeProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider, Provider<String> unitTokenProvider,
      Provider<String> merchantTokenProvider, Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<ProcessedTransactionsServiceHelper> processedTransactionsServiceProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.billListServiceProvider = billListServiceProvider;
    this.processedTransactionsServiceProvider = processedTransactionsServiceProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public RealProcessedTransactionsStore get() {
    // Every call reads all eleven providers again, including both tokens. A store built after a
    // token provider starts returning a different value gets the new value, while stores built
    // earlier keep the value they got.
    return newInstance(mainThreadProvider.get(), localeProvider.get(), resProvider.get(), featuresProvider.get(), unitTokenProvider.get(), merchantTokenProvider.get(), voidCompSettingsProvider.get(), billListServiceProvider.get(), processedTransactionsServiceProvider.get(), failureMessageFactoryProvider.get(), categoryFactoryProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same eleven providers in the same order.
   */
  public static RealProcessedTransactionsStore_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<String> unitTokenProvider, Provider<String> merchantTokenProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<ProcessedTransactionsServiceHelper> processedTransactionsServiceProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new RealProcessedTransactionsStore_Factory(mainThreadProvider, localeProvider, resProvider, featuresProvider, unitTokenProvider, merchantTokenProvider, voidCompSettingsProvider, billListServiceProvider, processedTransactionsServiceProvider, failureMessageFactoryProvider, categoryFactoryProvider);
  }

  /**
   * Builds a store straight from resolved values. The order is unitToken before merchantToken, as
   * in the store constructor call below.
   */
  public static RealProcessedTransactionsStore newInstance(ThreadEnforcer mainThread,
      Locale locale, Res res, Features features, String unitToken, String merchantToken,
      VoidCompSettings voidCompSettings, BillListServiceHelper billListService,
      ProcessedTransactionsServiceHelper processedTransactionsService,
      FailureMessageFactory failureMessageFactory, CatalogModelCategoryFactory categoryFactory) {
    return new RealProcessedTransactionsStore(mainThread, locale, res, features, unitToken, merchantToken, voidCompSettings, billListService, processedTransactionsService, failureMessageFactory, categoryFactory);
  }
}
