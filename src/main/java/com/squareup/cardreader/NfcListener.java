/*
 * Receives the events of a contactless payment on a reader: the authorization request with the
 * card's auth data, the ways a tap can fail or must be repeated, a timeout with its timings, and
 * audio-visual cues to play.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrAudioVisualId;

/** Hears the steps of a contactless (tap) payment and what the buyer must do next. */
public interface NfcListener {
  void onNfcAuthorizationRequestReceived(CardReaderInfo cardReaderInfo, byte[] authData,
      CardInfo cardInfo);

  void onNfcInterfaceUnavailable(CardReaderInfo cardReaderInfo);

  void onNfcTryAnotherCard(CardReaderInfo cardReaderInfo);

  void onNfcActionRequired(CardReaderInfo cardReaderInfo);

  void onNfcUnlockDevice(CardReaderInfo cardReaderInfo);

  void onNfcCollisionDetected(CardReaderInfo cardReaderInfo);

  void onNfcLimitExceededTryAnotherCard(CardReaderInfo cardReaderInfo);

  void onNfcLimitExceededInsertCard(CardReaderInfo cardReaderInfo);

  void onRequestTapCard(CardReaderInfo cardReaderInfo);

  void onIssuerRequestedPresentCardAgain(CardReaderInfo cardReaderInfo);

  void onNfcTimedOut(CardReaderInfo cardReaderInfo, PaymentTimings paymentTimings);

  void onNfcPresentCardAgain(CardReaderInfo cardReaderInfo);

  /**
   * This is the only callback without a CardReaderInfo, so it does not say which reader asked.
   */
  void onAudioVisualRequest(CrAudioVisualId audioVisualId);
}
