package com.squareup.giftcard.entry

import com.squareup.Card
import com.squareup.workflow.pos.LayerDialogRendering

/**
 * @property body The body screen of this workflow's UI.
 * @property dialog Optional dialog to show with the body.
 */
data class GiftCardEntryRendering(
  val giftCardData: GiftCardData,
  val body: Any,
  val dialog: LayerDialogRendering<*>? = null
) {
  /**
   * Only NoValidGiftCard reports isValid false. Every other case carries a formatted GAN or a Card
   * and is always valid.
   */
  sealed interface GiftCardData {
    /** True if the data represents a valid gift card. */
    val isValid: Boolean

    object NoValidGiftCard : GiftCardData {
      override val isValid = false
    }

    data class ManualGiftCard(val formattedGan: String) : GiftCardData {
      override val isValid = true
    }

    data class ScannedBarcodeGiftCard(val formattedGan: String) : GiftCardData {
      override val isValid = true
    }

    data class SwipedGiftCard(val card: Card) : GiftCardData {
      override val isValid = true
    }
  }
}
