/*
 * Maps the Connect v2 card brand enum onto the app's Card.Brand. The when has no else branch, so
 * as an expression it must name every Brand constant, and a new constant stops compilation until
 * it is mapped.
 */
package com.squareup.card

import com.squareup.Card
import com.squareup.protos.connect.v2.resources.Card.Brand

/** Turns the Connect v2 card brand into the app's own [Card.Brand]. */
object ConnectCardBrandConverter {
  /**
   * Lets Java call it as a static method.
   */
  @JvmStatic
  fun toCardBrand(brand: Brand): Card.Brand = when (brand) {
    Brand.VISA -> Card.Brand.VISA
    Brand.MASTERCARD -> Card.Brand.MASTER_CARD
    Brand.AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
    Brand.DISCOVER -> Card.Brand.DISCOVER
    Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
    Brand.JCB -> Card.Brand.JCB
    Brand.CHINA_UNIONPAY -> Card.Brand.UNION_PAY
    Brand.SQUARE_GIFT_CARD -> Card.Brand.SQUARE_GIFT_CARD_V2
    Brand.EFTPOS -> Card.Brand.EFTPOS
    Brand.FELICA -> Card.Brand.FELICA
    Brand.INTERAC -> Card.Brand.INTERAC
    Brand.SQUARE_CAPITAL_CARD -> Card.Brand.SQUARE_CAPITAL_CARD
    Brand.OTHER_BRAND -> Card.Brand.UNKNOWN
  }
}
