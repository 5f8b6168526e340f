/*
 * Draws a full-screen error state for activity details: a header with a close icon, then an alert
 * image, a message and a retry button, centered in the space below. The screen carries only a
 * title and two callbacks, and its view factory turns each rendering into a mosaic tree. The
 * factory builds one Root view per screen shown. That view re-runs the mosaicUpdate lambda
 * whenever a new rendering arrives, so the callbacks wired in are always those of the latest
 * rendering.
 */
package com.squareup.balance.activity.ui.detail.market.error

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.activity.impl.R
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.noho.R as NohoR
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Error screen for the unified activity v2 details, offering back and retry.
 */
internal class UnifiedActivityV2DetailsErrorScreen(
  title: TextModel<out CharSequence>,
  val onBack: () -> Unit,
  val onRetry: () -> Unit,
) : AndroidViewRendering<UnifiedActivityV2DetailsErrorScreen>, LayerRendering {
  /**
   * The unchecked cast drops the out-projection so the title can be handed to marketHeader as a
   * TextModel<CharSequence>.
   */
  val title = title as TextModel<CharSequence>

  /**
   * Built once per instance through run, pairing the per-rendering update lambda with a builder
   * that creates the view.
   */
  override val viewFactory: ViewFactory<UnifiedActivityV2DetailsErrorScreen> = run {
    // Reads everything from the screen argument, not from this, so a reused view shows the newest
    // rendering. The back handler is also reassigned on every update.
    val mosaicUpdate: MosaicBindingContext.(
      UnifiedActivityV2DetailsErrorScreen, ViewEnvironment
    ) -> Unit = { screen, _ ->
      backHandler = { screen.onBack() }
      marketTheme {
        blueprint {
          vertical {
            // The close icon and system back both end in onBack.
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
            // Everything below the header goes in this block, so vertical centering applies to the
            // space under the header.
            extend {
              center(type = CenterBlock.Type.VERTICALLY) {
                inset {
                  // Horizontal padding only, so the message wraps inside the 16-spacing margins.
                  horizontalInset = dimen(R.dimen.unified_activity_detail_spacing_16)
                  vertical {
                    // Read once here so the label below takes both its typography and its text
                    // color from the same stylesheet.
                    val stylesheet = marketStylesheet()

                    add(
                        ImageUiModel(createParams()).apply {
                          simple(R.drawable.unified_activity_circle_alert)
                        }
                    )

                    // The same 20-spacing gap sits before the message and before the button.
                    spacing(dimen(R.dimen.unified_activity_detail_spacing_20))
                    marketLabel {
                      text = ResourceString(R.string.balance_activity_details_error_message)

                      style = MarketLabelStyle(
                        stylesheet.typographies.paragraph20,
                        MarketStateColors(stylesheet.colors.text20),
                        MarketTextAlignment.Center,
                      )
                    }

                    spacing(dimen(R.dimen.unified_activity_detail_spacing_20))
                    center(type = CenterBlock.Type.HORIZONTALLY) {
                      horizontal {
                        // Retry uses the secondary rank. The horizontal row inside a horizontal
                        // center keeps the button at its own width.
                        val style = buttonStyle(Button.Rank.SECONDARY)
                        marketButton(
                          ResourceString(R.string.balance_activity_details_error_retry),
                          style = style,
                          onClick = screen.onRetry,
                        )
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
    // The Root's context is wrapped in this theme so its views resolve Noho attributes.
    val themeResId = NohoR.style.Theme_Noho

    BuilderViewFactory(UnifiedActivityV2DetailsErrorScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, themeResId),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      // Marks the view with the shared mosaic binding root id.
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // The dispatcher is taken from the initial environment only once, when the view is created,
      // and not on later renderings.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // Rebuilds the mosaic tree each time a new rendering is shown.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnv ->
        root.update { MosaicBindingContext(root, this).mosaicUpdate(rendering, viewEnv) }
      }
      // This root is the view the factory returns.
      root
    }
  }
}
