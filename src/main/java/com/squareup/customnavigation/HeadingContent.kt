/*
 * Stacks the heading vertically: title label, 16 dp of spacing, then subtitle label, each built
 * from the rendering.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.dp

/**
 * The blueprint is handed on to both labels so their text styles are resolved from it rather than
 * from this block.
 */
internal fun headingContent(
  rendering: CustomNavigationScreen,
  blueprint: BlueprintUiModel<*>
): VerticalBlock<Unit>.() -> Unit = {
  marketLabel(content = headingTitleLabel(rendering, blueprint))
  spacing(16.dp)
  marketLabel(content = headingSubtitleLabel(rendering, blueprint))
}
