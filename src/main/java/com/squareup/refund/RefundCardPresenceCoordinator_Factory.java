/*
 * Builds RefundCardPresenceCoordinator from resources, a money formatter and a
 * CardPresentRefundRunner, resolving the three providers on each get() and passing them to
 * newInstance in that order.
 */
package com.squareup.refund;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundCardPresenceCoordinator_Factory implements Factory<RefundCardPresenceCoordinator> {
  private final Provider<Res> resProvider;

  /**
   * Formatter<Money> uses the protos Money type imported above, the same formatter type that the
   * refund workflow factory takes.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CardPresentRefundRunner> runnerProvider;

  public RefundCardPresenceCoordinator_Factory(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CardPresentRefundRunner> runnerProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public RefundCardPresenceCoordinator get() {
    // Builds a new coordinator on each call; runnerProvider is asked last, so a failure while
    // resolving the resources or the formatter leaves it untouched.
    return newInstance(resProvider.get(), moneyFormatterProvider.get(), runnerProvider.get());
  }

  public static RefundCardPresenceCoordinator_Factory create(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CardPresentRefundRunner> runnerProvider) {
    return new RefundCardPresenceCoordinator_Factory(resProvider, moneyFormatterProvider, runnerProvider);
  }

  public static RefundCardPresenceCoordinator newInstance(Res res,
      Formatter<Money> moneyFormatter, CardPresentRefundRunner runner) {
    return new RefundCardPresenceCoordinator(res, moneyFormatter, runner);
  }
}
