package com.squareup.ui.main;

import flow.History;

/** Gives the history that a payment flow's screens are shown over. */
public interface PaymentFlowHistoryFactory {
  /** The history to put beneath the payment flow, made from the current {@code history}. */
  History historyToPaymentFlowBackground(History history);
}
