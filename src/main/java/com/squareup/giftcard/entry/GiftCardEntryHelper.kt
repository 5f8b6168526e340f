package com.squareup.giftcard.entry

import com.squareup.giftcard.GiftCards
import javax.inject.Inject

class GiftCardEntryHelper @Inject constructor(private val giftCards: GiftCards) {

  /**
   * Keeps the characters of [gan] that are valid for a GAN, up to the allowed maximum,
   * and returns them in groups of 4 separated by spaces.
   */
  fun formatGan(
    gan: String,
    props: GiftCardEntryProps
  ): String {
    val formatted = StringBuilder()
    var numAppended = 0

    gan.forEach { digit ->
      if (isValidForGan(digit, props) && numAppended < maxNumAppended(props)) {
        // Dropped characters aren't counted, so "12-34 5678 9" becomes "1234 5678 9", and the
        // input's own spaces are replaced.
        if (shouldInsertSpace(numAppended)) {
          formatted.append(' ')
        }
        formatted.append(digit)
        numAppended++
      }
    }
    return formatted.toString()
  }

  // The bullet character (U+2022) is always accepted.
  private fun isValidForGan(
    c: Char,
    props: GiftCardEntryProps
  ): Boolean = (if (giftCards.isThirdPartyGiftCardFeatureEnabled() &&
      props.supportsThirdPartyGiftCards
  ) {
    c.isLetterOrDigit()
  } else {
    c.isDigit()
  }) || c.toString() == "•"

  private fun shouldInsertSpace(numAppended: Int) = numAppended > 0 && numAppended % 4 == 0

  /**
   * This caps kept characters, not output length: 16 gives at most 19 characters once the spaces
   * are added.
   */
  private fun maxNumAppended(props: GiftCardEntryProps) =
    if (giftCards.isThirdPartyGiftCardFeatureEnabled() && props.supportsThirdPartyGiftCards) {
      256
    } else {
      16
    }
}
