package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.wavpool.swipe.SwipeEvents;
import java.util.List;

/**
 * Hears the steps of a chip (EMV) payment on the active reader: card errors and removal,
 * application and account selection, fallback swipes, and the authorization data to send.
 */
public interface EmvListener {
  void onCardError();

  void onCardRemovedDuringPayment();

  void onAudioVisualRequest(CrAudioVisualId audioVisualId);

  void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes,
      List<String> languagePrefs, String applicationId);

  void onSigRequested();

  void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe swipe);

  void onMagFallbackSwipeSuccess(CardTender.Card.ChipCardFallbackIndicator fallbackType,
      SwipeEvents.SuccessfulSwipe swipe);

  void onUseChipCardDuringFallback();

  void onListApplications(EmvApplication[] applications);

  void onCardholderNameReceived(CardInfo cardInfo);

  void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator fallbackType);

  void sendAuthorization(byte[] encryptedCardData, boolean cardPresenceRequired,
      CardInfo cardInfo);

  void onPostAuthEvent();
}
