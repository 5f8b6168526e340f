package com.squareup.server.seller;

import com.squareup.util.Objects;

/** Details of a keyed (not swiped) card. */
public final class KeyedCard {

  /** The primary account number, ex. 4111111111111111 */
  public final String unencrypted_pan;

  /** A YYMM string, ex. "1110" for Oct. 2011. */
  public final String expiration;

  /** The card security code (CVV). */
  public final String security_code;

  public final String postal_code;

  /**
   * Creates a card, initialized with the given fields.
   *
   * @param unencryptedPAN The primary account number, ex. 4111111111111111
   * @param expirationYYMM A YYMM string, ex. "1110" for Oct. 2011.
   * @param securityCode The card security code (CVV).
   * @param postalCode The ZIP/postal code of the cardholder.
   */
  public KeyedCard (String unencryptedPAN,
                    String expirationYYMM,
                    String securityCode,
                    String postalCode) {
    // Values are stored unchanged. Nothing here checks the PAN, the expiration format or the code
    // length.
    this.unencrypted_pan = unencryptedPAN;
    this.expiration = expirationYYMM;
    this.security_code = securityCode;
    this.postal_code = postalCode;
  }

  /**
   * Two cards are equal only when all four fields match, with null matching null. Keep hashCode
   * over the same four fields.
   */
  @Override
  public boolean equals(Object other) {
    if (other == null || !(other instanceof KeyedCard)) {
      return false;
    }

    KeyedCard that = (KeyedCard) other;
    return Objects.equal(this.unencrypted_pan, that.unencrypted_pan)
        && Objects.equal(this.expiration, that.expiration)
        && Objects.equal(this.security_code, that.security_code)
        && Objects.equal(this.postal_code, that.postal_code);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(unencrypted_pan, expiration, security_code, postal_code);
  }

}
