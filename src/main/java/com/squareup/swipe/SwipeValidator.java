package com.squareup.swipe;

import com.squareup.Card;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcard.GiftCards;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.PaymentSettings;
import com.squareup.wavpool.swipe.SwipeEvents;

import javax.inject.Inject;

/** Decides whether a swiped card can be charged: enough track data, and an amount in range. */
public class SwipeValidator {
  private final AccountStatusSettings settings;
  private final GiftCards giftCards;
  private final GiftCardSettings giftCardSettings;

  @Inject public SwipeValidator(AccountStatusSettings settings, GiftCards giftCards,
      GiftCardSettings giftCardSettings) {
    this.settings = settings;
    this.giftCards = giftCards;
    this.giftCardSettings = giftCardSettings;
  }

  /**
   * A possible gift card needs only its track 2 data; any other card needs track 1 or track 2
   * data.
   */
  public boolean swipeHasEnoughData(SwipeEvents.SuccessfulSwipe swipe) {
    if (giftCards.isPossiblyGiftCard(swipe.card)) {
      return swipe.hasTrack2Data;
    }
    return swipe.hasTrack1Data || swipe.hasTrack2Data;
  }

  /**
   * A possible gift card may be charged from the gift card minimum up; any other card between the
   * account's transaction minimum and maximum, both included.
   */
  public boolean isInAuthRange(Card card, Money amount) {
    long cents = amount.amount;
    if (giftCards.isPossiblyGiftCard(card)) {
      return cents > 0 && cents >= giftCardSettings.getGiftCardTransactionMinimum();
    }
    PaymentSettings paymentSettings = settings.getPaymentSettings();
    return cents >= paymentSettings.getTransactionMinimum()
        && cents <= paymentSettings.getTransactionMaximum();
  }
}
