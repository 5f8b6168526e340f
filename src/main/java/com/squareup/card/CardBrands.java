/*
 * Converts card brands between the bills proto enum and the app's Card.Brand, and looks up a
 * brand's display name. toCardBrand and toBillsBrand are mirror switches over the same fourteen
 * brands, so any of those brands converted one way and back comes out unchanged. A null or
 * unlisted value on either side becomes the other side's unknown brand. brandNameId and
 * toCharSequence go through toCardBrand first, so the name lookup only ever sees an app brand.
 */
package com.squareup.card;

import com.squareup.Card;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.text.CardBrandResources;

/** Converts between the app's {@link Card.Brand} and the bills proto's card brand. */
public final class CardBrands {
  /**
   * Only static methods; no instances are made.
   */
  private CardBrands() {
  }

  /** A null or unmatched brand gives {@link Card.Brand#UNKNOWN}. */
  public static Card.Brand toCardBrand(CardTender.Card.Brand brand) {
    // Switching on a null enum throws NullPointerException, so null is handled before the switch.
    if (brand == null) return Card.Brand.UNKNOWN;
    // Most constants keep their name; MASTERCARD and CHINA_UNIONPAY are the ones renamed on the
    // app side.
    switch (brand) {
      case SQUARE_GIFT_CARD_V2:
        return Card.Brand.SQUARE_GIFT_CARD_V2;
      case VISA:
        return Card.Brand.VISA;
      case MASTERCARD:
        return Card.Brand.MASTER_CARD;
      case AMERICAN_EXPRESS:
        return Card.Brand.AMERICAN_EXPRESS;
      case DISCOVER:
        return Card.Brand.DISCOVER;
      case DISCOVER_DINERS:
        return Card.Brand.DISCOVER_DINERS;
      case JCB:
        return Card.Brand.JCB;
      case CHINA_UNIONPAY:
        return Card.Brand.UNION_PAY;
      case INTERAC:
        return Card.Brand.INTERAC;
      case SQUARE_CAPITAL_CARD:
        return Card.Brand.SQUARE_CAPITAL_CARD;
      case EFTPOS:
        return Card.Brand.EFTPOS;
      case FELICA:
        return Card.Brand.FELICA;
      case ALIPAY:
        return Card.Brand.ALIPAY;
      case CASH_APP:
        return Card.Brand.CASH_APP;
      // Reached by UNKNOWN_BRAND and by any constant not listed above.
      default:
        return Card.Brand.UNKNOWN;
    }
  }

  /** The string id of the brand's name, for the bills proto's card brand. */
  public static int brandNameId(CardTender.Card.Brand brand) {
    // For example, a null brand becomes UNKNOWN here, and the id returned is the one in UNKNOWN's
    // resources entry.
    return CardBrandResources.forBrand(toCardBrand(brand)).brandNameId;
  }

  /** The name of the bills proto's card brand, as {@code res} gives it. */
  public static CharSequence toCharSequence(CardTender.Card.Brand brand, android.content.res.Resources res) {
    return res.getText(brandNameId(brand));
  }

  /** A null or unmatched brand gives {@link CardTender.Card.Brand#UNKNOWN_BRAND}. */
  public static CardTender.Card.Brand toBillsBrand(Card.Brand brand) {
    // Null is caught first for the same reason as in toCardBrand; UNKNOWN itself falls to the
    // default.
    if (brand == null) return CardTender.Card.Brand.UNKNOWN_BRAND;
    switch (brand) {
      case SQUARE_GIFT_CARD_V2:
        return CardTender.Card.Brand.SQUARE_GIFT_CARD_V2;
      case VISA:
        return CardTender.Card.Brand.VISA;
      case MASTER_CARD:
        return CardTender.Card.Brand.MASTERCARD;
      case AMERICAN_EXPRESS:
        return CardTender.Card.Brand.AMERICAN_EXPRESS;
      case DISCOVER:
        return CardTender.Card.Brand.DISCOVER;
      case DISCOVER_DINERS:
        return CardTender.Card.Brand.DISCOVER_DINERS;
      case JCB:
        return CardTender.Card.Brand.JCB;
      case UNION_PAY:
        return CardTender.Card.Brand.CHINA_UNIONPAY;
      case INTERAC:
        return CardTender.Card.Brand.INTERAC;
      case SQUARE_CAPITAL_CARD:
        return CardTender.Card.Brand.SQUARE_CAPITAL_CARD;
      case EFTPOS:
        return CardTender.Card.Brand.EFTPOS;
      case FELICA:
        return CardTender.Card.Brand.FELICA;
      case ALIPAY:
        return CardTender.Card.Brand.ALIPAY;
      case CASH_APP:
        return CardTender.Card.Brand.CASH_APP;
      default:
        return CardTender.Card.Brand.UNKNOWN_BRAND;
    }
  }
}
