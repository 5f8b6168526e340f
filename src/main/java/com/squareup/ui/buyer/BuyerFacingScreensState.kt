package com.squareup.ui.buyer

import javax.inject.Inject

/**
 * Remembers whether the buyer flow has shown a screen the buyer acts on; a receipt screen may be
 * skipped only while none was shown.
 */
class BuyerFacingScreensState @Inject constructor() {
  private var anyBuyerFacingScreenShown = false

  fun buyerFacingScreenShown() {
    anyBuyerFacingScreenShown = true
  }

  fun isAnyBuyerFacingScreenShown(): Boolean = anyBuyerFacingScreenShown
}
