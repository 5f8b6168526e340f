/*
 * Displays the in-progress screen while a card change is being verified. There is no rendering
 * data to show, and an empty back handler is registered for the view.
 */
package com.squareup.debitcard

import android.view.View
import com.squareup.debitcard.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shown while a card change is being verified.
 */
class VerifyingCardChangeLayoutRunner(view: View) : LayoutRunner<VerifyingCardChangeScreen> {

    /**
     * Registered once in init rather than in showRendering, because the empty handler needs
     * nothing from a rendering.
     */
    init {
        setBackHandler(view) {
            // Don't allow back while verifying.
        }
    }

    /**
     * Intentionally empty because the layout is static and the screen carries nothing to bind.
     */
    override fun showRendering(
        rendering: VerifyingCardChangeScreen,
        viewEnvironment: ViewEnvironment
    ) {
        // Nothing to show.
    }

    /**
     * Binds the screen's legacy key to its static layout. The coordinator builds one runner for
     * each inflated view.
     */
    companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
        VerifyingCardChangeScreen::class.asLegacyScreenKey(),
        R.layout.verifying_card_change_view,
        ScreenHint(),
        InflaterDelegate.Real,
        { screens, viewEnvironment ->
            LayoutRunnerCoordinator(
                screens,
                { view: View -> VerifyingCardChangeLayoutRunner(view) },
                viewEnvironment
            )
        }
    )
}
