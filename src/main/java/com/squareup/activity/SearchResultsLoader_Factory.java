/*
 * Dagger factory that builds a SearchResultsLoader from thirteen providers. The constructor and
 * create only store the providers. Each get() call asks every provider for a value, in
 * constructor-parameter order, and passes the values to newInstance, which calls the loader's
 * constructor directly. The factory keeps no instance of its own, so each get() returns a new
 * loader. newInstance can also be called without providers when the dependencies are already at
 * hand.
 */
package com.squareup.activity;

import com.squareup.analytics.Analytics;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchResultsLoader_Factory implements Factory<SearchResultsLoader> {
  /**
   * One provider for each loader constructor parameter, held for the factory's lifetime and
   * queried on each get().
   */
  private final Provider<Res> resProvider;

  private final Provider<BillListServiceHelper> billListServiceProvider;

  private final Provider<BillsList> billsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The two Scheduler providers share a type and differ only by position: rpc first, main second.
   * Swapping them at create would pass each scheduler into the other's role with no compile error.
   */
  private final Provider<Scheduler> rpcSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<String> unitTokenProvider;

  private final Provider<String> merchantTokenProvider;

  private final Provider<TenderStatusCache> tenderStatusCacheProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<ActivitySearchInstrumentConverter> cardConverterProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  public SearchResultsLoader_Factory(
      Provider<Res> resProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<BillsList> billsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<String> unitTokenProvider,
      Provider<String> merchantTokenProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<Features> featuresProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<ActivitySearchInstrumentConverter> cardConverterProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.resProvider = resProvider;
    this.billListServiceProvider = billListServiceProvider;
    this.billsProvider = billsProvider;
    this.analyticsProvider = analyticsProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.tenderStatusCacheProvider = tenderStatusCacheProvider;
    this.featuresProvider = featuresProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  /**
   * Calls get() on all thirteen providers each time, so a provider that creates values yields
   * fresh ones for each loader.
   */
  @Override public SearchResultsLoader get() {
    return newInstance(
        resProvider.get(),
        billListServiceProvider.get(),
        billsProvider.get(),
        analyticsProvider.get(),
        rpcSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        unitTokenProvider.get(),
        merchantTokenProvider.get(),
        tenderStatusCacheProvider.get(),
        featuresProvider.get(),
        voidCompSettingsProvider.get(),
        cardConverterProvider.get(),
        categoryFactoryProvider.get());
  }

  /**
   * Static entry point for the component; it does the same as the constructor.
   */
  public static SearchResultsLoader_Factory create(
      Provider<Res> resProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<BillsList> billsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<String> unitTokenProvider,
      Provider<String> merchantTokenProvider,
      Provider<TenderStatusCache> tenderStatusCacheProvider,
      Provider<Features> featuresProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<ActivitySearchInstrumentConverter> cardConverterProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new SearchResultsLoader_Factory(
        resProvider,
        billListServiceProvider,
        billsProvider,
        analyticsProvider,
        rpcSchedulerProvider,
        mainSchedulerProvider,
        unitTokenProvider,
        merchantTokenProvider,
        tenderStatusCacheProvider,
        featuresProvider,
        voidCompSettingsProvider,
        cardConverterProvider,
        categoryFactoryProvider);
  }

  /**
   * The argument order must match the SearchResultsLoader constructor exactly. Several parameters
   * share a type (two Scheduler, two String), so a mismatch would still compile.
   */
  public static SearchResultsLoader newInstance(
      Res res,
      BillListServiceHelper billListService,
      BillsList bills,
      Analytics analytics,
      Scheduler rpcScheduler,
      Scheduler mainScheduler,
      String unitToken,
      String merchantToken,
      TenderStatusCache tenderStatusCache,
      Features features,
      VoidCompSettings voidCompSettings,
      ActivitySearchInstrumentConverter cardConverter,
      CatalogModelCategoryFactory categoryFactory) {
    // categoryFactory fills the constructor's modelCategoryFactory slot, which the loader forwards
    // to its base class.
    return new SearchResultsLoader(
        res,
        billListService,
        bills,
        analytics,
        rpcScheduler,
        mainScheduler,
        unitToken,
        merchantToken,
        tenderStatusCache,
        features,
        voidCompSettings,
        cardConverter,
        categoryFactory);
  }
}
