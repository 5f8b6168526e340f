/*
 * Adds the picker title as a market label in the HEADING_20 label style. The text itself is left
 * to PickerTitleLabel, so the style and the content are set in separate steps.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.TextModel

/**
 * Sets the [PickerPopoverHeader] title
 */
internal class PickerTitleExtend(private val titleTextModel: TextModel<CharSequence>) :
    (BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) = with(extend) {
    marketLabel(
        style = labelStyle(style = MarketLabelType.HEADING_20),
        content = PickerTitleLabel(titleTextModel)
    )
  }
}
