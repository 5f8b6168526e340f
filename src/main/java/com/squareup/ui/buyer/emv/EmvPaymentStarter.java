package com.squareup.ui.buyer.emv;

/** Starts the card payment of the tender in flight on the reader that holds the card. */
public interface EmvPaymentStarter {
  /** Starts the payment on the active reader. */
  void startPaymentOnActiveReader();

  /** Prepares the payment of a chip card, or of a contactless card when isContactless. */
  void setUpEmvPayment(boolean isContactless);
}
