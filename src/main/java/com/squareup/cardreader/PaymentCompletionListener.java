/*
 * Receives the final outcome of a card payment on a reader. It is approved (possibly offline),
 * reversed or declined with the encrypted card data, terminated with a standard message, or
 * terminated because a successful swipe came in.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.wavpool.swipe.SwipeEvents;

/** Hears how a card payment on a reader ended. */
public interface PaymentCompletionListener {
  void onPaymentApproved(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
      CrPaymentStandardMessage standardMessage, boolean approvedOffline,
      PaymentTimings paymentTimings);

  void onPaymentReversed(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
      CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings);

  void onPaymentDeclined(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
      CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings);

  void onPaymentTerminated(CardReaderInfo cardReaderInfo,
      CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings);

  /**
   * This callback carries the swipe in place of payment timings and a standard message.
   */
  void onPaymentTerminatedDueToSwipe(CardReaderInfo cardReaderInfo,
      SwipeEvents.SuccessfulSwipe swipe);
}
