package com.squareup.ui.seller;

import com.squareup.Card;
import com.squareup.cardreader.CardReaderId;

/**
 * Handles cards swiped on a card reader.
 */
public interface SwipedCardHandler {
  /**
   * Process the swiped card, if appropriate.
   *
   * @param cardReaderId the reader the card was swiped on.
   * @param card process this card.
   */
  boolean processSwipedCard(CardReaderId cardReaderId, Card card);

  /**
   * @return whether a swipe of the given card should be ignored.
   */
  boolean ignoreSwipeFor(Card card);
}
