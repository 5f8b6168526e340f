package com.squareup.register.widgets.card;

import com.squareup.Card;

/**
 * Receives card entry events, from each edit through validation to the card being charged.
 */
public interface OnCardListener {

  void onCardChanged(PartialCard partialCard);

  /**
   * Called when a valid card has been built.
   */
  void onCardValid(Card card);

  /**
   * Called when no valid card could be built.
   */
  void onCardInvalid(Card.PanWarning panWarning);

  /**
   * Called when {@code card} is ready for processing.
   */
  void onChargeCard(Card card);

  /**
   * Called when a card number is entered manually and is valid.
   */
  boolean onPanValid(Card card, boolean doneEditing);
}
