/*
 * Adds the secured footer text as a market label in the PARAGRAPH_20 style and leaves setting the
 * text to SecuredFooterLabelBlock.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Block that adds the text of the "secured" footer indication,
 * styled as a paragraph label.
 */
internal object SecuredFooterBlock : (BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) {
    // The cast gives access to marketLabel and labelStyle. At runtime only the UiModelContext type
    // is checked, not its params type.
    @Suppress("UNCHECKED_CAST")
    val context = extend as UiModelContext<MosaicUpdateContext.MosaicItemParams>
    context.marketLabel(
      style = context.labelStyle(MarketLabelType.PARAGRAPH_20)
    ) {
      // Sets the footer string on the label model being built.
      SecuredFooterLabelBlock(this)
    }
  }
}
