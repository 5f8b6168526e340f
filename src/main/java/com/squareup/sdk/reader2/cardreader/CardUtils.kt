/*
 * Converts cards between the reader2 payment Card and the com.squareup Card and CardDescription
 * types. The two Card types store expiration differently: the payment Card uses Ints with -1 for
 * absent, and the com.squareup Card uses two-digit strings or null. The helpers below translate
 * each field in both directions, and brands map one to one through two exhaustive when
 * expressions.
 */
package com.squareup.sdk.reader2.cardreader

import com.squareup.Pan
import com.squareup.cardreader.CardDescription
import com.squareup.sdk.reader2.payment.Card
import com.squareup.util.Base64

/**
 * A null cardholder name becomes an empty string.
 */
internal fun Card.toCardDescription() =
    CardDescription(brand.toSquareBrand(), lastFourDigits, cardholderName ?: "")

internal fun com.squareup.Card.toV2Card(): Card {
  return Card.Builder(
      brand.toPaymentsV2Brand(),
      pan.toLastFour(),
      expirationMonth.toV2ExpirationMonth(),
      expirationYear.toV2ExpirationYear()
  )
      .cardholderName(name ?: "")
      .build()
}

/**
 * When cardBytes is given, it is Base64-encoded into track data; otherwise track data is an empty
 * string. The !! throws if build returns null.
 */
internal fun Card.toV1Card(cardBytes: ByteArray? = null) =
    com.squareup.Card.Builder()
        .brand(brand.toSquareBrand())
        .pan(lastFourDigits.toPan())
        .expirationMonth(expirationMonth.toV1ExpirationMonth())
        .expirationYear(expirationYear.toV1ExpirationYear())
        .name(cardholderName)
        .trackData(cardBytes?.toTrackData() ?: "")
        .build()!!

/**
 * A null Pan gives an empty last-four string.
 */
private fun Pan?.toLastFour() = this?.unsafeUnmasked(4) ?: ""

private fun String.toPan() = Pan.fromUnmaskedDigits(this)

/**
 * For example, 7 becomes "07". Any value outside 1..12, such as the -1 sentinel or 13, gives null.
 */
private fun Int.toV1ExpirationMonth(): String? =
    if (this in 1..12) toString().padStart(2, '0') else null

/**
 * Keeps only the last two digits: 2027 becomes "27" and 2005 becomes "05". Out-of-range values
 * such as -1 give null.
 */
private fun Int.toV1ExpirationYear(): String? =
    if (this in 1..9999) (this % 100).toString().padStart(2, '0') else null

/**
 * Treats a two-digit year as 2000-based, so "27" becomes 2027. Non-numeric text makes toInt throw
 * NumberFormatException.
 */
private fun String?.toV2ExpirationYear(): Int = if (this == null) -1 else toInt() + 2000

private fun String?.toV2ExpirationMonth(): Int {
  // "07" becomes 7 and "12" becomes 12. "00", null or unparseable text gives -1.
  return if (this == "00" || this == null) -1
  else removePrefix("0").toIntOrNull() ?: -1
}

private fun ByteArray.toTrackData() =
    Base64.encodeToString(this, 2)

/**
 * Most constants keep their names, but some are renamed: MASTER_CARD and MASTERCARD, UNION_PAY and
 * CHINA_UNIONPAY, SQUARE_GIFT_CARD_V2 and SQUARE_GIFT_CARD, and UNKNOWN and OTHER_BRAND. Because
 * the when has no else branch, adding a constant to either enum breaks compilation until the
 * constant is mapped here.
 */
internal fun com.squareup.Card.Brand.toPaymentsV2Brand(): Card.Brand {
  return when (this) {
    com.squareup.Card.Brand.VISA -> Card.Brand.VISA
    com.squareup.Card.Brand.MASTER_CARD -> Card.Brand.MASTERCARD
    com.squareup.Card.Brand.AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
    com.squareup.Card.Brand.DISCOVER -> Card.Brand.DISCOVER
    com.squareup.Card.Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
    com.squareup.Card.Brand.JCB -> Card.Brand.JCB
    com.squareup.Card.Brand.UNION_PAY -> Card.Brand.CHINA_UNIONPAY
    com.squareup.Card.Brand.SQUARE_GIFT_CARD_V2 -> Card.Brand.SQUARE_GIFT_CARD
    com.squareup.Card.Brand.ALIPAY -> Card.Brand.ALIPAY
    com.squareup.Card.Brand.CASH_APP -> Card.Brand.CASH_APP
    com.squareup.Card.Brand.EFTPOS -> Card.Brand.EFTPOS
    com.squareup.Card.Brand.FELICA -> Card.Brand.FELICA
    com.squareup.Card.Brand.INTERAC -> Card.Brand.INTERAC
    com.squareup.Card.Brand.SQUARE_CAPITAL_CARD -> Card.Brand.SQUARE_CAPITAL_CARD
    com.squareup.Card.Brand.UNKNOWN -> Card.Brand.OTHER_BRAND
  }
}

/**
 * Inverse of toPaymentsV2Brand, so converting a brand one way and then back returns the same
 * constant.
 */
internal fun Card.Brand.toSquareBrand(): com.squareup.Card.Brand {
  return when (this) {
    Card.Brand.VISA -> com.squareup.Card.Brand.VISA
    Card.Brand.MASTERCARD -> com.squareup.Card.Brand.MASTER_CARD
    Card.Brand.AMERICAN_EXPRESS -> com.squareup.Card.Brand.AMERICAN_EXPRESS
    Card.Brand.DISCOVER -> com.squareup.Card.Brand.DISCOVER
    Card.Brand.DISCOVER_DINERS -> com.squareup.Card.Brand.DISCOVER_DINERS
    Card.Brand.JCB -> com.squareup.Card.Brand.JCB
    Card.Brand.CHINA_UNIONPAY -> com.squareup.Card.Brand.UNION_PAY
    Card.Brand.SQUARE_GIFT_CARD -> com.squareup.Card.Brand.SQUARE_GIFT_CARD_V2
    Card.Brand.ALIPAY -> com.squareup.Card.Brand.ALIPAY
    Card.Brand.CASH_APP -> com.squareup.Card.Brand.CASH_APP
    Card.Brand.EFTPOS -> com.squareup.Card.Brand.EFTPOS
    Card.Brand.FELICA -> com.squareup.Card.Brand.FELICA
    Card.Brand.INTERAC -> com.squareup.Card.Brand.INTERAC
    Card.Brand.SQUARE_CAPITAL_CARD -> com.squareup.Card.Brand.SQUARE_CAPITAL_CARD
    Card.Brand.OTHER_BRAND -> com.squareup.Card.Brand.UNKNOWN
  }
}
