/*
 * Renders a loading state: a compact Market header with the given title and a close icon, above a
 * large progress spinner centered vertically in the space left below it. The system back press and
 * the header's close icon both call the same onBack callback, so either one leaves the screen the
 * same way. The view is built with Mosaic and Blueprint inside the Market theme.
 */
package com.squareup.balance.activity.ui.detail.market.loading

import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.simple
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/** Loading screen for Unified Activity V2 details. */
data class UnifiedActivityV2DetailsLoadingScreen(
  val title: TextModel<CharSequence>,
  val onBack: () -> Unit
) : AndroidViewRendering<UnifiedActivityV2DetailsLoadingScreen>, LayerRendering {

  /**
   * The view builder reads title and onBack from its screen parameter rather than from this
   * instance.
   */
  override val viewFactory: ViewFactory<UnifiedActivityV2DetailsLoadingScreen> =
    mosaicViewFactory<UnifiedActivityV2DetailsLoadingScreen> { screen, _ ->
      setBackHandler {
        // Back presses run the same callback as the close icon.
        screen.onBack()
      }
      marketTheme {
        blueprint {
          vertical {
            marketHeader(
              screen.title,
              Header.TitleLayoutMode.COMPACT,
              navIcon = {
                marketIconButton(
                  DrawableModels.drawable { simple(com.squareup.vectoricons.R.drawable.icon_x) },
                  onClick = screen.onBack
                )
              }
            )
            // Keep the spinner centered in the space left below the header.
            extend {
              center(type = CenterBlock.Type.VERTICALLY) {
                vertical {
                  add(
                    ProgressSpinnerUiModel(createParams()).apply {
                      // Selects Android's large inverse progress bar style for the spinner.
                      attr = android.R.attr.progressBarStyleLargeInverse
                    }
                  )
                }
              }
            }
          }
        }
      }
    }
}
