/*
 * Builds the view binding that shows a ConfirmationDialogScreen as a modal dialog drawn with
 * Mosaic and Market components. The returned binding creates a themed Mosaic Root, hooks it into
 * the back-handler dispatcher from the view environment, and subscribes to the stream of screens
 * while the view is attached. Each emitted screen runs mosaicUpdate, which rebuilds the whole
 * tree: title, message, optional highlighted text, then two buttons. The back handler is
 * reassigned on each update, so a back press runs the latest screen's secondary action.
 */
package com.squareup.onboardingv2.internal.workflows

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.onboardingv2.internal.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.spreadHorizontal
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.addMarketContext
import com.squareup.workflow.pos.mosaic.forceMarketDesign
import com.squareup.workflow1.ui.ViewEnvironment

internal fun getConfirmationDialogScreenRenderer(
  marketTheme: MarketTheme<*, *, *>
): BasePosViewBuilder.Binding {
  // Declared as a lambda with receiver so it can set backHandler and add children on the
  // MosaicBindingContext created for each update; the ViewEnvironment argument is ignored here.
  val mosaicUpdate: MosaicBindingContext.(ConfirmationDialogScreen, ViewEnvironment) -> Unit =
    { screen, _ ->
      backHandler = screen.onSecondaryClick

      theme(marketTheme, MarketTraits()) {
        marketModalInset {
          blueprint(wrapVertically = false) {
            vertical {
              marketLabel(text = screen.title, style = labelStyle(MarketLabelType.HEADING_30))
              spacing(dimen(R.dimen.onboarding_spacing_small))
              marketLabel(text = screen.message, style = labelStyle(MarketLabelType.PARAGRAPH_20))

              val highlightedData = screen.highlightedData
              // The highlighted line and the small gap above it appear only when highlightedData
              // is non-null, so a null value adds no extra spacing before the large gap.
              if (highlightedData != null) {
                spacing(dimen(R.dimen.onboarding_spacing_small))
                marketLabel(
                  text = highlightedData,
                  style = labelStyle(MarketLabelType.EMPHASIS_20)
                )
              }

              spacing(dimen(R.dimen.onboarding_spacing_large))

              // The stacked layout puts the primary button above the secondary one, while the
              // side-by-side layout reverses that source order, placing secondary first and
              // primary second inside spreadHorizontal.
              if (screen.useVerticalButtons) {
                marketButton(
                  text = screen.primaryButtonLabel,
                  style = buttonStyle(Button.Rank.PRIMARY),
                  onClick = screen.onPrimaryClick
                )
                spacing(dimen(R.dimen.onboarding_spacing_small))
                marketButton(
                  text = screen.secondaryButtonLabel,
                  style = buttonStyle(Button.Rank.SECONDARY),
                  onClick = screen.onSecondaryClick
                )
              } else {
                spreadHorizontal {
                  marketButton(
                    text = screen.secondaryButtonLabel,
                    style = buttonStyle(Button.Rank.SECONDARY),
                    onClick = screen.onSecondaryClick
                  )
                  spacing(dimen(R.dimen.onboarding_spacing_small))
                  marketButton(
                    text = screen.primaryButtonLabel,
                    style = buttonStyle(Button.Rank.PRIMARY),
                    onClick = screen.onPrimaryClick
                  )
                }
              }
            }
          }
        }
      }
    }

  return BasePosViewBuilder.bindViewBuilder(
    ConfirmationDialogScreen::class.asLegacyScreenKey(),
    ScreenHint().forceMarketDesign()
  ) { screens, context, _, viewEnvironment ->
    val effectiveContext = ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho)
    val effectiveLocals = addMarketContext(effectiveContext, Locals.EMPTY)

    val root = Root(effectiveContext, locals = effectiveLocals)
    root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
    val rootView: View = root
    rootView.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
    // Re-render the mosaic tree for every emitted screen while the view is attached.
    rootView.disposeOnDetach {
      screens.subscribe { screen ->
        root.update {
          // The cast assumes the data is a ConfirmationDialogScreen, the type this binding is
          // keyed to; any other type would throw ClassCastException.
          MosaicBindingContext(root, this)
            .mosaicUpdate(screen.data as ConfirmationDialogScreen, viewEnvironment)
        }
      }
    }

    // The same Root is returned once and reused, so each later screen only triggers root.update
    // and does not build a new view.
    rootView
  }
}
