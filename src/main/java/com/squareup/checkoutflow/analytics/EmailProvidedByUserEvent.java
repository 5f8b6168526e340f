/*
 * An analytics action event logged under the receipt view's select-email action name, carrying the
 * transaction amount and the payment token given to the constructor.
 */
package com.squareup.checkoutflow.analytics;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

public class EmailProvidedByUserEvent extends ActionEvent {

  private final long transaction_amount;
  private final String _payment_token;

  public EmailProvidedByUserEvent(long amount, String paymentToken) {
    super(RegisterActionName.PAYMENT_FLOW_RECEIPT_VIEW_SELECT_EMAIL);
    this.transaction_amount = amount;
    this._payment_token = paymentToken;
  }
}
