package com.squareup.sdk.orders.api.models.payment

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** The card a tender was paid with, as far as the order shows it. */
interface Card : OrdersSdkModel<com.squareup.protos.connect.v2.resources.Card> {
  /** The card's last four digits; null when the proto carries none. */
  val last4: String?

  val cardBrand: CardBrand?

  override fun toProto(): com.squareup.protos.connect.v2.resources.Card

  /** One for each of the proto's brands. */
  enum class CardBrand(val protoEnum: com.squareup.protos.connect.v2.resources.Card.Brand) {
    OTHER_BRAND(com.squareup.protos.connect.v2.resources.Card.Brand.OTHER_BRAND),
    VISA(com.squareup.protos.connect.v2.resources.Card.Brand.VISA),
    MASTERCARD(com.squareup.protos.connect.v2.resources.Card.Brand.MASTERCARD),
    AMERICAN_EXPRESS(com.squareup.protos.connect.v2.resources.Card.Brand.AMERICAN_EXPRESS),
    DISCOVER(com.squareup.protos.connect.v2.resources.Card.Brand.DISCOVER),
    DISCOVER_DINERS(com.squareup.protos.connect.v2.resources.Card.Brand.DISCOVER_DINERS),
    JCB(com.squareup.protos.connect.v2.resources.Card.Brand.JCB),
    CHINA_UNIONPAY(com.squareup.protos.connect.v2.resources.Card.Brand.CHINA_UNIONPAY),
    SQUARE_GIFT_CARD(com.squareup.protos.connect.v2.resources.Card.Brand.SQUARE_GIFT_CARD),
    EFTPOS(com.squareup.protos.connect.v2.resources.Card.Brand.EFTPOS),
    FELICA(com.squareup.protos.connect.v2.resources.Card.Brand.FELICA),
    INTERAC(com.squareup.protos.connect.v2.resources.Card.Brand.INTERAC),
    SQUARE_CAPITAL_CARD(com.squareup.protos.connect.v2.resources.Card.Brand.SQUARE_CAPITAL_CARD),
  }
}
