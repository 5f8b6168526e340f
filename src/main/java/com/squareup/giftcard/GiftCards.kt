package com.squareup.giftcard

import com.squareup.Card
import com.squareup.Pan
import com.squareup.settings.server.Features
import com.squareup.util.Strings
import javax.inject.Inject

open class GiftCards @Inject constructor(
  private val giftCardSettings: GiftCardSettings,
  private val features: Features
) {

  open fun isPossiblyGiftCard(card: Card): Boolean {
    return isPossiblyGiftCard(card.brand, card.pan, card.name)
  }

  open fun isPossiblyGiftCard(
    brand: Card.Brand?,
    pan: Pan?,
    cardholderName: String?
  ): Boolean {
    if (!giftCardSettings.canUseGiftCards) {
      return false
    }
    // A null brand also fails this test, so it returns false.
    if (brand != Card.Brand.UNKNOWN && brand != Card.Brand.SQUARE_GIFT_CARD_V2) {
      return false
    }
    // Runs before the BIN and name checks. When third-party cards are accepted, any non-empty PAN
    // passes regardless of BIN or name.
    if (isValidThirdPartyGiftCardPan(pan)) {
      return true
    }

    // Only check the BIN (bank identification number) once more than 4 digits are known
    if (pan != null && pan.length > 4) {
      // validate card's BIN against valid gift card prefixes
      if (!matchesBin(pan)) {
        return false
      }
    }
    val giftCardNames = giftCardSettings.giftCardNames

    // add additional test for non-blank cardholder name
    // against a list of known gift card name strings
    if (!cardholderName.isNullOrBlank() && giftCardNames.isNotEmpty()) {
      // Case-insensitive match. The check is skipped when the name is blank or the configured list
      // is empty.
      val isUnknownName =
        giftCardNames.none { name -> cardholderName.equals(name, true) }
      // if it matches none of them, it's not a gift card
      if (isUnknownName) {
        return false
      }
    }

    // Defaults to true. An UNKNOWN-brand card with a null PAN and no name still counts as possibly
    // a gift card.
    return true
  }

  open fun isPanStringSquareGiftCard(panString: String): Boolean {
    return isSquareGiftCard(Pan.fromUnmaskedDigits(panString))
  }

  /**
   * Whether the PAN indicates the card is a Square gift card.
   */
  open fun isSquareGiftCard(pan: Pan?): Boolean {
    // All four checks must pass. An empty BIN list means no PAN is ever a Square gift card.
    return pan != null &&
      Card.Brand.SQUARE_GIFT_CARD_V2.isValidNumberLength(pan.length) &&
      Card.Brand.SQUARE_GIFT_CARD_V2.validateLuhnIfRequired(pan) &&
      matchesBin(pan)
  }

  open fun isValidThirdPartyGiftCardPan(pan: Pan?): Boolean {
    return giftCardSettings.canAcceptThirdPartyGiftCards && !Strings.isEmpty(pan)
  }

  /**
   * Takes a card and some information we expected to find out about it: is it a gift card, or are
   * we anticipating a card that is not a gift card. Compares our expectations with the card's data
   * via [isPossiblyGiftCard]. If they don't match, we return two resource ids containing a warning:
   *
   *  * dialog title
   *  * dialog body text
   */
  open fun getCardTypeWarningPair(card: Card, expectGiftCard: Boolean): Pair<Int, Int>? {
    // a wrong card might have been swiped -- is it a gift card or not?
    val isPossibleGiftCard = isPossiblyGiftCard(card)

    // oops - we expected a gift card and got something else
    val warningTitleAndMessage: Pair<Int, Int>? = when {
      // When the expectation and the card agree, the result is null and no warning is shown.
      expectGiftCard && !isPossibleGiftCard ->
        R.string.cnp_invalid_gift_card_title to R.string.cnp_invalid_gift_card_message
      // oops - we did not expect a gift card and got one
      !expectGiftCard && isPossibleGiftCard ->
        R.string.cnp_invalid_credit_card_title to R.string.cnp_invalid_credit_card_message
      else -> null
    }

    return warningTitleAndMessage
  }

  open fun isThirdPartyGiftCardFeatureEnabled(): Boolean = giftCardSettings.canAcceptThirdPartyGiftCards

  private fun matchesBin(pan: Pan): Boolean {
    // Prefix match only. With no BINs configured this is always false.
    return giftCardSettings.giftCardBins.any { pan.startsWith(it) }
  }
}
