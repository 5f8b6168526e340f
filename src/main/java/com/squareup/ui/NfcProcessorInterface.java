package com.squareup.ui;

/** What the main activity's reader warnings need of the contactless (NFC) payment processor. */
public interface NfcProcessorInterface {
  /** Keeps the contactless readers waiting for a card, on behalf of {@code callerId}. */
  void continueMonitoring(String callerId);

  /** Stops the payment that every contactless reader is waiting on. */
  void cancelPaymentOnAllContactlessReaders();
}
