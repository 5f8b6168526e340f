/*
 * Value type holding a card brand and the last four digits. The constructor rejects null for both
 * fields, so equals and hashCode can read them without checks.
 */
package com.squareup.sdk.pos.transaction;

/**
 * Immutable implementation of {@link Card}.
 */
abstract class $$AutoValue_Card extends Card {

  private final Brand cardBrand;

  private final String last4;

  $$AutoValue_Card(
      final Brand cardBrand,
      final String last4) {
    if (cardBrand == null) {
      throw new NullPointerException("Null cardBrand");
    } else {
      this.cardBrand = cardBrand;
    }
    if (last4 == null) {
      throw new NullPointerException("Null last4");
    } else {
      this.last4 = last4;
    }
  }

  @Override

  public Brand cardBrand() {
    return cardBrand;
  }

  @Override

  public String last4() {
    return last4;
  }

  @Override
  public String toString() {
    return "Card{"
        + "cardBrand=" + cardBrand + ", "
        + "last4=" + last4
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, so any Card implementation with an equal
    // brand and last4 counts as equal, not only this class.
    if (o instanceof Card) {
      Card that = (Card) o;
      return (this.cardBrand.equals(that.cardBrand()))
           && (this.last4.equals(that.last4()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // covering the same fields that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= this.cardBrand.hashCode();
    h *= 1000003;
    h ^= this.last4.hashCode();
    return h;
  }

}
