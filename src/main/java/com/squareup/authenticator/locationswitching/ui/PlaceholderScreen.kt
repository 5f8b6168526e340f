/*
 * Renders a fixed placeholder: a Mosaic view whose back presses do nothing and whose content is an
 * empty Market label over a blueprint background filled with the stylesheet's surface5 color.
 * Because it is an object, every use shares one view factory and one rendering value.
 */
package com.squareup.authenticator.locationswitching.ui

import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow.pos.mosaic.R
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/*
 * Placeholder screen: an empty label on a surface-colored background.
 * */
@ViewLayerHint(useMarketDesign = true)
internal object PlaceholderScreen : MarketScreen, AndroidViewRendering<PlaceholderScreen> {
  override val viewFactory: ViewFactory<PlaceholderScreen> =
    MosaicViewFactoryImpl(
      PlaceholderScreen::class,
      R.id.mosaic_binding_root,
      com.squareup.noho.R.style.Theme_Noho
    ) {
      // Back presses are handled here by doing nothing.
      setBackHandler {
        // No-op
      }
      marketTheme {
        // The color comes from the Market stylesheet in the current locals, so the background
        // follows the active theme.
        val stylesheet = locals.get(marketContextKey).stylesheet(MarketStylesheet::class)
        blueprint(
          style = BlueprintStyle(
            background = DrawableModels.drawable {
              rectangle {
                color = stylesheet.colors.surface5.toFixedColorModel()
              }
            }
          )
        ) {
          // The label has no text set, so only the background shows.
          marketLabel {
          }
        }
      }
    }
}
