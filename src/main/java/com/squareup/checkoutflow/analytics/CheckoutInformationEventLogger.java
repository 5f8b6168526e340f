package com.squareup.checkoutflow.analytics;

import com.squareup.log.fastcheckout.CheckoutInformationEvent;

/**
 * Follows one checkout from its start to its end (taps, screens, time taken) and logs it when the
 * checkout finishes or is cancelled.
 */
public interface CheckoutInformationEventLogger {
  /** Starts recording a checkout, unless one is already being recorded. */
  void startCheckoutIfHasNot(String checkoutClientId, Long amount);

  /** Counts one tap of the buyer or the seller during the checkout. */
  void tap();

  /** Counts one screen shown during the checkout. */
  void showScreen();

  /** Moves the checkout's end time to now; finishing may still move it again. */
  void updateTentativeEndTime();

  void setEmailOnFile(boolean emailOnFile);

  /** Logs that the buyer typed an email address for the receipt of the given payment. */
  void userProvideEmail(long amount, String paymentToken);

  /**
   * Logs the finished checkout and stops recording it. With {@code endTimeNow} the checkout ends
   * now; else at its last tentative end time. A null tender type is logged as none.
   */
  void finishCheckout(CheckoutInformationEvent.TenderType tenderType, String paymentToken,
      boolean endTimeNow, CheckoutflowAnalytics.ChosenApi chosenApi, String checkoutClientId);

  /** Logs that the checkout was cancelled and stops recording it. */
  void cancelCheckout(CheckoutInformationEvent.TenderType tenderType,
      CheckoutflowAnalytics.ChosenApi chosenApi, String checkoutClientId);
}
