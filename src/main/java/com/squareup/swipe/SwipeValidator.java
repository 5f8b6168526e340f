package com.squareup.swipe;

import com.squareup.Card;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.wavpool.swipe.SwipeEvents;
import javax.inject.Inject;

/** Checks a swiped card before it is charged. */
public class SwipeValidator {
  private final Transaction transaction;

  @Inject public SwipeValidator(Transaction transaction) {
    this.transaction = transaction;
  }

  /** A swipe can be charged when the reader read at least one of the card's tracks. */
  public boolean swipeHasEnoughData(SwipeEvents.SuccessfulSwipe swipe) {
    return swipe.hasTrack1Data || swipe.hasTrack2Data;
  }

  /**
   * Whether {@code amount} may be charged to a swiped card: within the transaction limits, unless
   * the limits are ignored. The limits are the same for every card.
   */
  public boolean isInAuthRange(Card card, Money amount) {
    if (transaction.getIgnoreTransactionLimits()) {
      return true;
    }
    long value = amount.amount;
    return value >= transaction.getTransactionMinimum()
        && value <= transaction.getTransactionMaximum();
  }
}
