/*
 * Maps a card brand, given either as the Card model's enum or as the instrument-store proto Brand,
 * to a 24dp vector drawable resource id. The proto overload converts through toCardBrand and then
 * uses the main mapping. A null brand, UNKNOWN, or a proto brand with no counterpart falls back to
 * a generic card icon chosen by currency.
 */
package com.squareup.debitcard

import com.squareup.Card
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.simple_instrument_store.model.Brand
import com.squareup.vectoricons.R

/**
 * A null brand is handled like UNKNOWN and gets the currency-based fallback. ALIPAY has no brand
 * icon of its own and gets the ellipses drawable.
 */
fun cardDrawable(brand: Card.Brand? = null, currencyCode: CurrencyCode? = null): Int = when (brand) {
  null, Card.Brand.UNKNOWN -> unbrandedCardDrawable(currencyCode)
  Card.Brand.ALIPAY -> R.drawable.payment_card_ellipses_24
  Card.Brand.AMERICAN_EXPRESS -> R.drawable.payment_card_amex_24
  Card.Brand.CASH_APP -> R.drawable.payment_cash_24
  Card.Brand.DISCOVER -> R.drawable.payment_card_discover_24
  Card.Brand.DISCOVER_DINERS -> R.drawable.payment_card_diners_club_24
  Card.Brand.EFTPOS -> R.drawable.payment_eftpos_card_24
  Card.Brand.FELICA -> R.drawable.payment_card_felica_24
  Card.Brand.INTERAC -> R.drawable.payment_card_interac_24
  Card.Brand.JCB -> R.drawable.payment_card_jcb_24
  Card.Brand.MASTER_CARD -> R.drawable.payment_card_mastercard_24
  Card.Brand.SQUARE_CAPITAL_CARD -> R.drawable.payment_card_square_24
  Card.Brand.SQUARE_GIFT_CARD_V2 -> R.drawable.payment_card_gift_card_24
  Card.Brand.UNION_PAY -> R.drawable.payment_card_union_pay_24
  Card.Brand.VISA -> R.drawable.payment_card_visa_24
}

fun cardDrawable(brand: Brand, currencyCode: CurrencyCode? = null): Int =
  cardDrawable(brand.toCardBrand(), currencyCode)

/**
 * Only nine proto brands have a Card.Brand counterpart. Every other value becomes UNKNOWN, so
 * cardDrawable draws it as an unbranded card.
 */
fun Brand.toCardBrand() = when (this) {
  Brand.VISA -> Card.Brand.VISA
  Brand.MASTERCARD -> Card.Brand.MASTER_CARD
  Brand.AMEX -> Card.Brand.AMERICAN_EXPRESS
  Brand.DISCOVER -> Card.Brand.DISCOVER
  Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
  Brand.JCB -> Card.Brand.JCB
  Brand.UNION_PAY -> Card.Brand.UNION_PAY
  Brand.SQUARE_GIFT_CARD_V2 -> Card.Brand.SQUARE_GIFT_CARD_V2
  Brand.INTERAC -> Card.Brand.INTERAC
  else -> Card.Brand.UNKNOWN
}

/**
 * AUD or GBP gives the chip card icon. Any other currency, null included, gives the swipe icon.
 * For example, cardDrawable(null, CurrencyCode.GBP) yields payment_card_chip_24.
 */
private fun unbrandedCardDrawable(currencyCode: CurrencyCode?): Int {
  return when (currencyCode) {
    CurrencyCode.AUD, CurrencyCode.GBP -> R.drawable.payment_card_chip_24
    else -> R.drawable.payment_card_swipe_24
  }
}
