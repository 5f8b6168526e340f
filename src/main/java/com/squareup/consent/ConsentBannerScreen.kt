/*
 * Defines the consent banner rendering and an extension that shows it over another screen.
 * asMarketStyleGate nests base inside sheet, market-modal, card and alert containers, with the
 * banner as the single dialog modal. ConsentBannerScreen holds two callbacks. Its mosaic view
 * factory draws a scrolling, vertically centered column with a header, a body and two stacked
 * buttons. Each button's click goes straight to one callback, so whoever builds the screen handles
 * every outcome.
 */
package com.squareup.consent

import com.squareup.consent.impl.R
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.noho.R as NohoR
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupDistribution
import com.squareup.ui.market.ui.mosaic.buttongroup.marketButtonGroup
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.workflow.modals.DialogModalScreen
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/**
 * Shows the consent banner as a dialog modal over [base].
 */
fun ConsentBannerScreen.asMarketStyleGate(
  base: Any
): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>> {
  // The modal list holds only the banner, so it is the one dialog above base, and
  // AlertContainerScreen is given no alerts of its own.
  return AlertContainerScreen(
    PosCardContainerScreen(
      PosMarketModalContainerScreen(
        PosSheetContainerScreen(base),
        listOf(DialogModalScreen(LogsNavigation(this)))
      ),
    )
  )
}

/**
 * Banner asking for consent, offering to allow all or to open the privacy settings.
 */
@ViewLayerHint(useMarketDesign = true)
data class ConsentBannerScreen(
  val onConsentAccepted: () -> Unit,
  val onSettingsClicked: () -> Unit
) : MarketScreen, AndroidViewRendering<ConsentBannerScreen> {

  /**
   * ConsentBannerScreen is a data class that holds lambdas, so two instances are equal only when
   * they hold the same callback objects.
   */
  override val viewFactory: ViewFactory<ConsentBannerScreen> =
    mosaicViewFactory<ConsentBannerScreen>(NohoR.style.Theme_Noho) { screen, _ ->
      // Back presses are ignored; the banner is left only through its buttons.
      backHandler = {}

      marketModalInset {
        marketTheme {
          // Scrolling keeps both buttons reachable when the header and body are taller than the
          // dialog.
          marketVerticalScroll {
            blueprint {
              // The content is centered only vertically, so short content sits in the middle of
              // the available height.
              center(type = CenterBlock.Type.VERTICALLY) {
                vertical {
                  marketLabel(style = labelStyle(MarketLabelType.HEADING_30)) {
                    text = string(R.string.consent_banner_header)
                  }

                  // The body's top gap and bottom gap use the same dimension resource, so changing
                  // that resource moves both.
                  spacing(dimen(R.dimen.consent_banner_spacing_small))

                  marketLabel {
                    text = string(R.string.consent_banner_body)
                  }

                  spacing(dimen(R.dimen.consent_banner_spacing_small))

                  // Stacked distribution puts allow-all above privacy settings, and fillWidth
                  // makes the group span the column.
                  marketButtonGroup(
                    distribution = MarketButtonGroupDistribution.Stacked,
                    fillWidth = true
                  ) {
                    // Only the settings button sets a SECONDARY rank, so this button keeps the
                    // default style.
                    marketButton {
                      id = R.id.accept_all
                      label = string(R.string.consent_banner_allow_all_label)
                      // The callback is assigned, not called. A click runs onConsentAccepted
                      // directly, and the screen records nothing itself.
                      onClick = screen.onConsentAccepted
                    }

                    marketButton(style = buttonStyle(Button.Rank.SECONDARY)) {
                      id = R.id.consent_settings
                      label = string(R.string.consent_banner_privacy_settings_label)
                      // Settings is also only passed on. This screen neither dismisses the banner
                      // nor changes any state on either click.
                      onClick = screen.onSettingsClicked
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
}
