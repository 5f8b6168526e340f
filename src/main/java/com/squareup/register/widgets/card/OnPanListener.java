package com.squareup.register.widgets.card;

import com.squareup.Card;

/** Told by a {@link PanEditor} how the card number typed in it checks out. */
public interface OnPanListener {
  /** The user asked to go on (the IME's next action) with a number that makes {@code card}. */
  void onNext(Card card);

  /** The number is complete and valid. */
  void onPanValid(Card card);

  /** The number is complete but not valid, for the reason {@code warning}. */
  void onPanInvalid(Card.PanWarning warning);
}
