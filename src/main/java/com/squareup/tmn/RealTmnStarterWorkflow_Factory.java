/*
 * Dagger Factory that assembles a RealTmnStarterWorkflow from a TmnTransactionWorkflow, a
 * CardReaderHelper and an EmoneyAnalyticsLogger. get() resolves all three providers on each call
 * and hands them to newInstance, the one place that calls the constructor; create only wraps the
 * providers in a new factory.
 */
package com.squareup.tmn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTmnStarterWorkflow_Factory implements Factory<RealTmnStarterWorkflow> {
  private final Provider<TmnTransactionWorkflow> tmnTransactionWorkflowProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  /**
   * Named analyticsProvider but typed as EmoneyAnalyticsLogger rather than Analytics, so the
   * workflow receives the logger itself.
   */
  private final Provider<EmoneyAnalyticsLogger> analyticsProvider;

  public RealTmnStarterWorkflow_Factory(
      Provider<TmnTransactionWorkflow> tmnTransactionWorkflowProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<EmoneyAnalyticsLogger> analyticsProvider) {
    this.tmnTransactionWorkflowProvider = tmnTransactionWorkflowProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealTmnStarterWorkflow get() {
    // Arguments follow the constructor's order: transaction workflow, card reader helper, then
    // logger.
    return newInstance(tmnTransactionWorkflowProvider.get(), cardReaderHelperProvider.get(),
        analyticsProvider.get());
  }

  public static RealTmnStarterWorkflow_Factory create(
      Provider<TmnTransactionWorkflow> tmnTransactionWorkflowProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<EmoneyAnalyticsLogger> analyticsProvider) {
    return new RealTmnStarterWorkflow_Factory(tmnTransactionWorkflowProvider,
        cardReaderHelperProvider, analyticsProvider);
  }

  public static RealTmnStarterWorkflow newInstance(TmnTransactionWorkflow tmnTransactionWorkflow,
      CardReaderHelper cardReaderHelper, EmoneyAnalyticsLogger analytics) {
    return new RealTmnStarterWorkflow(tmnTransactionWorkflow, cardReaderHelper, analytics);
  }
}
