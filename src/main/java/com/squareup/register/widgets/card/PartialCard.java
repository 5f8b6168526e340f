package com.squareup.register.widgets.card;

import com.squareup.Card;
import com.squareup.util.Objects;

/**
 * What has been typed into a card editor so far, field by field, with the brand guessed from the
 * number. Any field may be null or incomplete.
 */
public final class PartialCard {
  public final Card.Brand brand;
  public final String pan;
  public final String verification;
  public final String expiration;
  public final String postalCode;

  public PartialCard(Card.Brand brand, String pan, String verification, String expiration,
      String postalCode) {
    this.brand = brand;
    this.pan = pan;
    this.verification = verification;
    this.expiration = expiration;
    this.postalCode = postalCode;
  }

  /** True when no field has anything typed in it. */
  public boolean isBlank() {
    return isEmpty(pan) && isEmpty(verification) && isEmpty(expiration) && isEmpty(postalCode);
  }

  private static boolean isEmpty(String s) {
    return s == null || s.trim().isEmpty();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PartialCard)) return false;
    PartialCard that = (PartialCard) o;
    return brand == that.brand
        && Objects.equal(pan, that.pan)
        && Objects.equal(verification, that.verification)
        && Objects.equal(expiration, that.expiration)
        && Objects.equal(postalCode, that.postalCode);
  }

  @Override public int hashCode() {
    return Objects.hashCode(brand, pan, verification, expiration, postalCode);
  }

  @Override public String toString() {
    // The number is not written out whole.
    return "PartialCard{brand=" + brand + ", panLength=" + (pan == null ? 0 : pan.length()) + "}";
  }
}
