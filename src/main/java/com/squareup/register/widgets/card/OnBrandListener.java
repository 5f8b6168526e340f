package com.squareup.register.widgets.card;

import com.squareup.Card;

/** Told by a {@link PanEditor} each time the brand guessed from the number changes. */
public interface OnBrandListener {
  void onBrandChanged(Card.Brand brand);
}
