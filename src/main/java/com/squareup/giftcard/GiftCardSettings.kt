/*
 * Exposes the gift card settings GiftCards reads: enable flags, accepted cardholder names, BIN
 * prefixes and amount limits.
 */
package com.squareup.giftcard

interface GiftCardSettings {
  val canUseGiftCards: Boolean

  val canAcceptThirdPartyGiftCards: Boolean

  val giftCardNames: List<String>

  val giftCardBins: List<String>

  val giftCardTransactionMinimum: Long

  val giftCardActivationMinimum: Long?
  val giftCardActivationMaximum: Long?
  val giftCardTotalPurchaseMaximum: Long?
}
