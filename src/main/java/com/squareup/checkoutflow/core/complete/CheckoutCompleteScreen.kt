package com.squareup.checkoutflow.core.complete

import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/** The screen that tells the buyer the sale is done, over the merchant's image. */
data class CheckoutCompleteScreen(
  val actionBarRendering: BuyerNohoActionBarRendering,
  val glyphData: CheckoutCompleteProps.GlyphData,
  val merchantImage: WorkflowMerchantImage,
  val buyerLanguageState: BuyerLanguageState,
  val clickAnywhereState: ClickAnywhereState
) : LayerRendering {
  /** The language button: its label and what a tap does. */
  data class BuyerLanguageState(
    val buttonText: TextModel<CharSequence>,
    val onClick: () -> Unit
  )

  /** Whether a tap anywhere on the screen leaves it. */
  sealed class ClickAnywhereState {
    data class Enabled(val onClick: () -> Unit) : ClickAnywhereState()

    object Disabled : ClickAnywhereState()
  }
}
