/*
 * Builds a legacy view binding that draws AccountCreationErrorScreen with Mosaic. The factory
 * wraps the context in the Noho theme, creates a Mosaic root that carries Market locals, and
 * connects the root to the back-handler dispatcher. It then subscribes to the screen stream. Each
 * emission resets the back handler and redraws errorScreen under the given Market theme.
 */
package com.squareup.onboardingv2.accountcreation

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.onboardingv2.internal.onboardingErrorScreen
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.addMarketContext
import com.squareup.workflow.pos.mosaic.forceMarketDesign
import com.squareup.workflow1.ui.ViewEnvironment

fun getAccountCreationErrorScreenRenderer(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>
): BasePosViewBuilder.Binding {
  val hint = onboardingScreenHint()
  // The ViewEnvironment argument is ignored here. The back handler is set again on every update,
  // so it follows the newest screen's onBack.
  val mosaicUpdate: MosaicBindingContext.(AccountCreationErrorScreen, ViewEnvironment) -> Unit =
    { screen, _ ->
      setBackHandler(screen.onBack)
      errorScreen(marketTheme, screen)
    }
  // Both addMarketContext and Root receive this themed context rather than the raw one.
  val themeResId = com.squareup.noho.R.style.Theme_Noho
  return BasePosViewBuilder.bindViewBuilder(
    AccountCreationErrorScreen::class.asLegacyScreenKey(),
    hint.forceMarketDesign()
  ) { screens, context, _, viewEnvironment ->
    val themedContext = ContextThemeWrapper(context, themeResId)
    val locals = addMarketContext(themedContext, Locals.EMPTY)
    val root = Root(themedContext, locals = locals)
    // Uses the shared Mosaic binding root id from the workflow mosaic resources rather than an id
    // specific to this screen.
    root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
    // The dispatcher is read from the view environment once, when the view is built, not on each
    // screen update.
    root.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
    // Re-render the mosaic root for every incoming screen until the view is detached.
    root.disposeOnDetach {
      screens.subscribe { screen ->
        root.update {
          // The cast relies on the binding being keyed to AccountCreationErrorScreen; data of any
          // other type would throw ClassCastException.
          mosaicUpdate(
            MosaicBindingContext(root, this),
            screen.data as AccountCreationErrorScreen,
            viewEnvironment
          )
        }
      }
    }
    // The root is returned right away, and its content is drawn by update as screens arrive.
    root
  }
}

/**
 * Wraps the shared onboarding error layout in the given Market theme with default MarketTraits.
 */
fun UiModelContext<Unit>.errorScreen(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>,
  screen: AccountCreationErrorScreen
) = theme(marketTheme, MarketTraits()) {
  // Passes the error, the try-again callback and the label resource for the error screen button.
  onboardingErrorScreen(
    screen.error,
    screen.onClickTryAgain,
    com.squareup.onboardingv2.internal.R.string.onboarding_error_screen_button
  )
}
