/*
 * Defines the customize-navigation prompt rendering and how it is shown as a Market-styled modal.
 * asMarketStyleDialog produces the exact nested container type the gatekeeper returns, with the
 * prompt as a dialog over a sheet that holds the caller's base rendering. The screen's view
 * factory builds one mosaic Root from the first rendering. Each later rendering rebuilds the
 * layout, so the tap callbacks always come from the newest screen. The layout is a heading, a
 * subtitle and a row with a secondary dismiss button and a default-style customize button.
 */
package com.squareup.moreappletworkflow

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.moreappletworkflow.impl.R
import com.squareup.noho.R as NohoR
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.spreadHorizontal
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.market.workflow.modals.DialogModalScreen
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.R as MosaicR
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/**
 * The base rendering sits in the sheet layer beneath the modal. The prompt, wrapped in
 * LogsNavigation, is the only entry in the modal list, so the modal layer shows exactly this one
 * dialog.
 */
internal fun CustomizeNavigationPromptScreen.asMarketStyleDialog(
  base: Any
): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>> =
  AlertContainerScreen(
    PosCardContainerScreen(
      PosMarketModalContainerScreen(
        PosSheetContainerScreen(base),
        listOf(
          DialogModalScreen(
            LogsNavigation(this)
          )
        )
      )
    )
  )

/**
 * Prompt offering to customize the navigation, with a dismiss and a customize action.
 */
@ViewLayerHint(useMarketDesign = true)
data class CustomizeNavigationPromptScreen(
  val onDismissTap: () -> Unit = {},
  val onCustomizeTap: () -> Unit = {}
) : MarketScreen, AndroidViewRendering<CustomizeNavigationPromptScreen> {
  // Runs only when a view is first created. Its arguments are used just for setup, and every
  // rendering, the first included, is drawn through the bindShowRendering block below.
  override val viewFactory: ViewFactory<CustomizeNavigationPromptScreen> =
    BuilderViewFactory(CustomizeNavigationPromptScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, NohoR.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = MosaicR.id.mosaic_binding_root
      // The back-handler dispatcher is read from the environment at creation time only, so later
      // environment changes do not rehook it.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // Each new rendering rebuilds the mosaic model from that rendering.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { screen, _ ->
        root.update {
          with(MosaicBindingContext(root, this)) {
            marketTheme {
              marketModalInset {
                blueprint {
                  vertical {
                    marketLabel(style = labelStyle(MarketLabelType.HEADING_30)) {
                      text = string(R.string.custom_nav_dialog_title)
                    }
                    // The 16dp gap separates the heading from the subtitle. The larger 32dp gap
                    // below the subtitle sets the text block apart from the button row.
                    spacing(16.dp)

                    marketLabel {
                      text = string(R.string.custom_nav_dialog_subtitle)
                    }
                    spacing(32.dp)

                    spreadHorizontal {
                      marketButton(style = buttonStyle(Button.Rank.SECONDARY)) {
                        label = string(R.string.custom_nav_dialog_dismiss_text)
                        // Reads the callback from the current screen rather than initialRendering,
                        // so a re-render with fresh lambdas redirects the click.
                        onClick = screen.onDismissTap
                        // Both buttons keep their label on one line and cut it at the end when it
                        // is too long.
                        maxLines = 1
                        truncating = MarketLabel.TruncatingMode.END
                      }
                      // The 16dp gap keeps the two buttons apart inside the horizontal spread.
                      spacing(16.dp)
                      marketButton {
                        label = string(R.string.custom_nav_dialog_customize_text)
                        onClick = screen.onCustomizeTap
                        maxLines = 1
                        truncating = MarketLabel.TruncatingMode.END
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      root
    }
}
