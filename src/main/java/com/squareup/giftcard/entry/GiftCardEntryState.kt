package com.squareup.giftcard.entry

import com.squareup.Card
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.NoValidGiftCard

sealed interface GiftCardEntryState {
  /**
   * The [GiftCardData] that this state represents.
   */
  val giftCardData: GiftCardData

  /**
   * [formattedGan] is never null; when nothing has been entered it is the empty string.
   */
  data class Entering(
    val formattedGan: String,
    override val giftCardData: GiftCardData
  ) : GiftCardEntryState

  /**
   * A QR code that is still loading, and a failed swipe or scan, all report NoValidGiftCard. So
   * only Entering and SwipedGiftCard can carry valid data.
   */
  data class LoadingScannedQrCode(
    val rawValue: String
  ) : GiftCardEntryState {
    override val giftCardData: GiftCardData = NoValidGiftCard
  }

  data class SwipedGiftCard(val card: Card) : GiftCardEntryState {
    /**
     * Derived from card, so two states with equal cards also hold equal data.
     */
    override val giftCardData: GiftCardData = GiftCardData.SwipedGiftCard(card)
  }

  object InvalidSwipe : GiftCardEntryState {
    override val giftCardData: GiftCardData = NoValidGiftCard
  }

  object InvalidScan : GiftCardEntryState {
    override val giftCardData: GiftCardData = NoValidGiftCard
  }
}
