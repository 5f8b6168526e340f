/*
 * Supplies RealPayCashWorkflow objects to Dagger from two stored providers, a money Formatter and
 * Analytics. Neither provider is touched until get(), which fetches both and passes them to
 * newInstance.
 */
package com.squareup.checkoutflow.core.cash;

import com.squareup.analytics.Analytics;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPayCashWorkflow_Factory implements Factory<RealPayCashWorkflow> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealPayCashWorkflow_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Analytics> analyticsProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealPayCashWorkflow get() {
    // The formatter is fetched before analytics, and the arguments must stay in the order the
    // RealPayCashWorkflow constructor declares them.
    return newInstance(moneyFormatterProvider.get(), analyticsProvider.get());
  }

  public static RealPayCashWorkflow_Factory create(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealPayCashWorkflow_Factory(moneyFormatterProvider, analyticsProvider);
  }

  /**
   * Lets callers build a workflow straight from ready values without going through providers.
   */
  public static RealPayCashWorkflow newInstance(Formatter<Money> moneyFormatter,
      Analytics analytics) {
    return new RealPayCashWorkflow(moneyFormatter, analytics);
  }
}
