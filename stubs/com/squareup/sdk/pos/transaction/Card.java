// Stand-in for the point-of-sale SDK's Card (the maker's library): a card by its brand and last
// four digits, an AutoValue class whose generated $$AutoValue_Card holds the values.
package com.squareup.sdk.pos.transaction;

public abstract class Card {
  /** The brand of the card. */
  public enum Brand {
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    INTERAC,
    JCB,
    CHINA_UNIONPAY,
    SQUARE_GIFT_CARD,
    EFTPOS,
    FELICA,
    OTHER_BRAND
  }

  public abstract Brand cardBrand();

  public abstract String last4();
}
