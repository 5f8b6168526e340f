/*
 * Builds a view binding for a loading dialog: a spinner image above a heading label with the
 * screen's message, inside a modal inset. The binding creates a Mosaic Root on a Noho-themed
 * context and hooks it into the back-handler dispatcher from the view environment. It then re-runs
 * the mosaicUpdate lambda inside root.update for each emitted screen. The subscription is tied to
 * the root's detach, so rendering stops once the view leaves the window.
 */
package com.squareup.onboardingv2.internal.workflows

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.onboardingv2.internal.R
import com.squareup.onboardingv2.internal.leftAligned
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.animated
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.drawables.intrinsicSize
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.addMarketContext
import com.squareup.workflow.pos.mosaic.forceMarketDesign
import com.squareup.workflow1.ui.ViewEnvironment

fun getLoadingDialogScreenRenderer(marketTheme: MarketTheme<*, *, *>): BasePosViewBuilder.Binding {
    // Kept as a lambda so the layout can be rebuilt from each new screen; it reads only
    // screen.message and ignores the environment argument.
    val mosaicUpdate = { context: MosaicBindingContext, screen: LoadingDialogScreen, _: ViewEnvironment ->
        context.theme(marketTheme, MarketTraits()) {
            marketModalInset {
                blueprint(extendVertically = false) {
                    vertical {
                        leftAligned {
                            image {
                                // Width and height come from the same dimension resource, so the
                                // spinner is drawn square.
                                intrinsicSize(
                                    dimen(R.dimen.onboarding_loading_dialog_spinner_size),
                                    dimen(R.dimen.onboarding_loading_dialog_spinner_size)
                                ) {
                                    animated(R.drawable.onboarding_spinner, true, true)
                                }
                            }
                        }
                        // Puts medium spacing between the spinner and the message text.
                        spacing(dimen(R.dimen.onboarding_spacing_medium))
                        marketLabel(
                            text = screen.message,
                            style = labelStyle(MarketLabelType.HEADING_20)
                        )
                    }
                }
            }
        }
    }
    // Forces Market design on this screen's hint, matching the Market theme applied in the layout.
    val hint = ScreenHint().forceMarketDesign()
    val themeResId = com.squareup.noho.R.style.Theme_Noho
    return BasePosViewBuilder.bindViewBuilder(
        LoadingDialogScreen::class.asLegacyScreenKey(),
        hint
    ) { screens, context, _, viewEnvironment ->
        val themedContext = ContextThemeWrapper(context, themeResId)
        // Market context is added on top of empty locals built from the themed context, so Market
        // components inside the Root can resolve it.
        val locals = addMarketContext(themedContext, Locals.EMPTY)
        val root = Root(themedContext, locals = locals)
        root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root

        // While the dialog is shown, back presses go to the dispatcher taken from the view
        // environment.
        root.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])

        // The Rx subscription is disposed when the root detaches, so no update reaches a removed
        // view.
        root.disposeOnDetach {
            screens.subscribe { screen ->
                root.update {
                    // The cast expects LoadingDialogScreen data, the class whose legacy key this
                    // binding registers; any other type would throw ClassCastException.
                    mosaicUpdate(MosaicBindingContext(root, this), screen.data as LoadingDialogScreen, viewEnvironment)
                }
            }
        }
        // The Root itself is returned as the binding's view.
        root
    }
}
