/*
 * Dagger factory that creates TenderTipAdjuster instances from providers of the batch service, the
 * status manager, the tipping calculator and the Unique key source. Each get() reads every
 * provider and builds a new adjuster through newInstance. The adjuster class shown has no scope
 * annotation, so each injection can get its own adjuster while sharing whatever manager the
 * manager provider returns. create() only wraps providers; newInstance() builds directly from
 * values.
 */
package com.squareup.papersignature;

import com.squareup.billhistory.model.TenderHistoryTippingCalculator;
import com.squareup.server.papersignature.PaperSignatureBatchService;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenderTipAdjuster_Factory implements Factory<TenderTipAdjuster> {
  private final Provider<PaperSignatureBatchService> paperSignatureServiceProvider;

  private final Provider<TenderStatusManager> tenderStatusManagerProvider;

  private final Provider<TenderHistoryTippingCalculator> tippingCalculatorProvider;

  private final Provider<Unique> uniqueProvider;

  public TenderTipAdjuster_Factory(
      Provider<PaperSignatureBatchService> paperSignatureServiceProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider,
      Provider<TenderHistoryTippingCalculator> tippingCalculatorProvider,
      Provider<Unique> uniqueProvider) {
    this.paperSignatureServiceProvider = paperSignatureServiceProvider;
    this.tenderStatusManagerProvider = tenderStatusManagerProvider;
    this.tippingCalculatorProvider = tippingCalculatorProvider;
    this.uniqueProvider = uniqueProvider;
  }

  @Override
  public TenderTipAdjuster get() {
    // The four providers are read in constructor-parameter order on each call.
    return newInstance(paperSignatureServiceProvider.get(), tenderStatusManagerProvider.get(),
        tippingCalculatorProvider.get(), uniqueProvider.get());
  }

  public static TenderTipAdjuster_Factory create(
      Provider<PaperSignatureBatchService> paperSignatureServiceProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider,
      Provider<TenderHistoryTippingCalculator> tippingCalculatorProvider,
      Provider<Unique> uniqueProvider) {
    return new TenderTipAdjuster_Factory(paperSignatureServiceProvider, tenderStatusManagerProvider, tippingCalculatorProvider, uniqueProvider);
  }

  public static TenderTipAdjuster newInstance(
      PaperSignatureBatchService paperSignatureService, TenderStatusManager tenderStatusManager,
      TenderHistoryTippingCalculator tippingCalculator, Unique unique) {
    return new TenderTipAdjuster(paperSignatureService, tenderStatusManager, tippingCalculator, unique);
  }
}
