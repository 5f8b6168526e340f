/*
 * Each constructor sets one kind of card and leaves the other field null, so a non-null argument
 * yields exactly one set member. Passing null to either constructor leaves both fields null.
 */
package com.squareup.server.seller;

import com.squareup.util.Objects;

/**
 * kind of a payment: card tender
 *
 * Exactly one of its members must be set.
 */
public class CardTender {
  public final KeyedCard keyed_card;
  public final SwipedCard swiped_card;

  public CardTender(KeyedCard keyed_card) {
    this.keyed_card = keyed_card;
    this.swiped_card = null;
  }

  public CardTender(SwipedCard swiped_card) {
    this.swiped_card = swiped_card;
    this.keyed_card = null;
  }

  /**
   * Both fields must match. A keyed tender therefore never equals a swiped one, except when both
   * were built with null and so have both fields null.
   */
  @Override public boolean equals(Object other) {
    if (other == null || !(other instanceof CardTender)) {
      return false;
    }

    CardTender that = (CardTender) other;
    return Objects.equal(this.keyed_card, that.keyed_card)
        && Objects.equal(this.swiped_card, that.swiped_card);
  }

  @Override public int hashCode() {
    return Objects.hashCode(keyed_card, swiped_card);
  }
}
