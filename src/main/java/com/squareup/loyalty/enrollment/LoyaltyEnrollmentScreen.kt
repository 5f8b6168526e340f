package com.squareup.loyalty.enrollment

import com.squareup.workflow.pos.legacy.LayerRendering

/** A screen of loyalty enrollment, shown to the buyer after the payment. */
interface LoyaltyEnrollmentScreen : LayerRendering {

  /** What the screen shows behind its content. */
  sealed class BackgroundTheme {
    /** The animated stars. */
    object StarsAnimated : BackgroundTheme()

    /** The merchant's hero image, darkened. */
    object MerchantHeroImage : BackgroundTheme()
  }

  /** Where the receipt went, in full [text] and in the [textShorter] form for small screens. */
  data class ReceiptSent(
    val text: String,
    val textShorter: String
  )
}
