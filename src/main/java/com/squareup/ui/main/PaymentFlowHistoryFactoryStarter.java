package com.squareup.ui.main;

import com.squareup.container.ContainerTreeKey;

import dagger.Lazy;

import flow.Direction;
import flow.Flow;
import flow.History;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Starts a payment flow: its first screens go on top of the background that the
 * {@link PaymentFlowHistoryFactory} makes of the current history, replacing that history.
 */
public class PaymentFlowHistoryFactoryStarter {
  private final PaymentFlowHistoryFactory paymentFlowHistoryFactory;
  private final Lazy<Flow> flow;

  @Inject public PaymentFlowHistoryFactoryStarter(
      PaymentFlowHistoryFactory paymentFlowHistoryFactory, Lazy<Flow> flow) {
    this.paymentFlowHistoryFactory = paymentFlowHistoryFactory;
    this.flow = flow;
  }

  public void showOverPaymentFlowBackground(ContainerTreeKey screen) {
    showOverPaymentFlowBackground(Collections.singletonList(screen));
  }

  /** {@code screens} go on the background bottom first, so the last one is shown. */
  public void showOverPaymentFlowBackground(List<? extends ContainerTreeKey> screens) {
    Flow flow = this.flow.get();
    History background = paymentFlowHistoryFactory.historyToPaymentFlowBackground(
        flow.getHistory());
    History.Builder builder = background.buildUpon();
    for (ContainerTreeKey screen : screens) {
      builder.push(screen);
    }
    flow.setHistory(builder.build(), Direction.FORWARD);
  }
}
