/*
 * Shows a blocking loading modal built with Mosaic. The data class holds only the message text,
 * which defaults to a string resource when no message is given. Its view factory draws a
 * Market-themed modal inset with a spinner and the message side by side, and it installs an empty
 * back handler so the modal stays up until the caller stops rendering it.
 */
package com.squareup.authenticator.locationswitching.ui

import com.squareup.common.authenticator.locationswitching.impl.R
import com.squareup.noho.R as NohoR
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow.pos.mosaic.R as MosaicR
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

@ViewLayerHint(useMarketDesign = true)
data class LoadingModalScreen(
  val message: TextModel<String> = ResourceString(R.string.authenticator_default_loading_message)
) : MarketScreen, AndroidViewRendering<LoadingModalScreen> {

  /**
   * Binds LoadingModalScreen renderings to the Mosaic root view id, with the Noho theme as the
   * base Android theme.
   */
  override val viewFactory: ViewFactory<LoadingModalScreen> = MosaicViewFactoryImpl(
    LoadingModalScreen::class,
    MosaicR.id.mosaic_binding_root,
    NohoR.style.Theme_Noho
  ) { _ ->
    // Back presses are ignored while loading.
    setBackHandler { }

    // The Market theme wraps the modal inset so that marketStylesheet() below can resolve spacing
    // values.
    marketTheme {
      marketModalInset {
        val stylesheet = marketStylesheet()
        blueprint(wrapVertically = false) {
          horizontal {
            progressSpinner()
            // Fixed spacing200 gap between the spinner and the label.
            spacing(stylesheet.spacings.spacing200)
            // Centres the label vertically against the spinner.
            center(type = CenterBlock.Type.VERTICALLY) {
              marketLabel(message, style = labelStyle(MarketLabelType.HEADING_20))
            }
          }
        }
      }
    }
  }
}
