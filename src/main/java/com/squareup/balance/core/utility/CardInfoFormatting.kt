package com.squareup.balance.core.utility

import com.squareup.card.CardBrands
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.deposits.CardInfo

/**
 * The card's brand name and its unmasked last digits, for example "Visa 1234"; blank digits show
 * as "####", as a saved card does.
 */
val CardInfo.formattedBrandAndUnmaskedDigits: String
  get() {
    val digits = pan_suffix?.takeUnless { it.isBlank() } ?: "####"
    return "${CardBrands.toCardBrand(brand).humanName} $digits"
  }

/**
 * The Square card's brand name and the last digits of its number, for example "Visa 1234"; blank
 * digits show as "####", as [formattedBrandAndUnmaskedDigits] does.
 */
fun ListCardsResponse.CardData.getFormattedBrandAndUnmaskedDigits(): String {
  val digits = pan_last_four?.takeUnless { it.isBlank() } ?: "####"
  return "${CardBrands.toCardBrand(card_brand).humanName} $digits"
}
