/*
 * Supplies RealGiftCardEntryWorkflow instances to dependency injection from seven providers: the
 * entry helper, the swipes worker, GiftCards, Features, a barcode scanner, a barcode parser and
 * entry analytics. The constructor and create only store the providers. Each get call resolves
 * every provider and passes the values to newInstance, which runs the workflow constructor.
 * GiftCards is requested here and also by the helper and swipes worker factories. Whether all
 * three receive the same object depends on how its provider is scoped, not on anything in this
 * factory.
 */
package com.squareup.giftcard.entry;

import com.squareup.barcodescanner.BarcodeScanner;
import com.squareup.giftcard.GiftCardBarcodeParser;
import com.squareup.giftcard.GiftCards;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGiftCardEntryWorkflow_Factory implements Factory<RealGiftCardEntryWorkflow> {
  private final Provider<GiftCardEntryHelper> giftCardEntryHelperProvider;

  private final Provider<GiftCardSwipesWorker> giftCardSwipesWorkerProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BarcodeScanner> barcodeScannerProvider;

  private final Provider<GiftCardBarcodeParser> giftCardBarcodeParserProvider;

  private final Provider<GiftCardEntryAnalytics> giftCardEntryAnalyticsProvider;

  /**
   * Stores the providers without resolving them, so building this factory never creates any of the
   * dependencies.
   */
  public RealGiftCardEntryWorkflow_Factory(
      Provider<GiftCardEntryHelper> giftCardEntryHelperProvider,
      Provider<GiftCardSwipesWorker> giftCardSwipesWorkerProvider,
      Provider<GiftCards> giftCardsProvider, Provider<Features> featuresProvider,
      Provider<BarcodeScanner> barcodeScannerProvider,
      Provider<GiftCardBarcodeParser> giftCardBarcodeParserProvider,
      Provider<GiftCardEntryAnalytics> giftCardEntryAnalyticsProvider) {
    this.giftCardEntryHelperProvider = giftCardEntryHelperProvider;
    this.giftCardSwipesWorkerProvider = giftCardSwipesWorkerProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.featuresProvider = featuresProvider;
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.giftCardBarcodeParserProvider = giftCardBarcodeParserProvider;
    this.giftCardEntryAnalyticsProvider = giftCardEntryAnalyticsProvider;
  }

  @Override
  public RealGiftCardEntryWorkflow get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor
    // parameter order on every call. Each call builds a fresh workflow.
    return newInstance(giftCardEntryHelperProvider.get(), giftCardSwipesWorkerProvider.get(), giftCardsProvider.get(), featuresProvider.get(), barcodeScannerProvider.get(), giftCardBarcodeParserProvider.get(), giftCardEntryAnalyticsProvider.get());
  }

  public static RealGiftCardEntryWorkflow_Factory create(
      Provider<GiftCardEntryHelper> giftCardEntryHelperProvider,
      Provider<GiftCardSwipesWorker> giftCardSwipesWorkerProvider,
      Provider<GiftCards> giftCardsProvider, Provider<Features> featuresProvider,
      Provider<BarcodeScanner> barcodeScannerProvider,
      Provider<GiftCardBarcodeParser> giftCardBarcodeParserProvider,
      Provider<GiftCardEntryAnalytics> giftCardEntryAnalyticsProvider) {
    return new RealGiftCardEntryWorkflow_Factory(giftCardEntryHelperProvider, giftCardSwipesWorkerProvider, giftCardsProvider, featuresProvider, barcodeScannerProvider, giftCardBarcodeParserProvider, giftCardEntryAnalyticsProvider);
  }

  /**
   * For callers that already hold all seven dependencies. The parameter order must stay aligned
   * with RealGiftCardEntryWorkflow's constructor, but since all seven types differ, a mismatch
   * fails to compile.
   */
  public static RealGiftCardEntryWorkflow newInstance(GiftCardEntryHelper giftCardEntryHelper,
      GiftCardSwipesWorker giftCardSwipesWorker, GiftCards giftCards, Features features,
      BarcodeScanner barcodeScanner, GiftCardBarcodeParser giftCardBarcodeParser,
      GiftCardEntryAnalytics giftCardEntryAnalytics) {
    return new RealGiftCardEntryWorkflow(giftCardEntryHelper, giftCardSwipesWorker, giftCards, features, barcodeScanner, giftCardBarcodeParser, giftCardEntryAnalytics);
  }
}
