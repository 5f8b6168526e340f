/*
 * Wraps content in a raised card used by the login screens. The card's fill, corner radius and
 * elevation come from the Market stylesheet and caller overrides.
 */
package com.squareup.ui.login.common

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.fixedColor
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.util.forceUseOfBottomSpacingWorkaround

/**
 * Lays out [contentBlock] vertically on a white rounded rectangle raised with an elevation.
 * [cornerRadius] falls back to spacing200 and [elevation] to 15dp.
 */
public fun <P> BlueprintContext<P>.shadow(
  cornerRadius: DimenModel? = null,
  elevation: DimenModel? = null,
  contentBlock: VerticalBlock<*>.() -> Unit
) {
  val marketStylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
  blueprint(
    false,
    style = BlueprintStyle(
      background = DrawableModels.drawable {
        rectangle(
          fillColor = fixedColor(marketStylesheet.colors.fillWhite.hex),
          cornerRadius = cornerRadius ?: marketStylesheet.spacings.spacing200
        )
      }
    )
  ) {
    customOnce {
      // The DimenModel is turned into a float only here, using the view's context, because the
      // conversion needs that context.
      this.elevation = (elevation ?: 15.dp).toFloat(context)
    }

    vertical {
      contentBlock()
      // The workaround is called after the caller's content so that it comes last in the vertical
      // block.
      forceUseOfBottomSpacingWorkaround()
    }
  }
}
