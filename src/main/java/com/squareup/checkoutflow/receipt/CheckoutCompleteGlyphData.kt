package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.core.complete.CheckoutCompleteProps
import java.util.Locale

/** The checkout complete screen's glyph texts for the receipt the buyer chose. */
interface CheckoutCompleteGlyphData {
  fun getCheckoutCompleteGlyphData(
    buyerLocale: Locale,
    receiptSelectionMade: ReceiptResult.ReceiptSelectionMade
  ): CheckoutCompleteProps.GlyphData
}
