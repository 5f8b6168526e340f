/*
 * Binds the layout of the verification failure screen. The companion registers this runner for
 * VerifyCardChangeFailureScreen with its layout resource. Each rendering rewires the back handler
 * and the message view's primary button to that rendering's onDone. The button click is debounced,
 * so a quick double tap calls onDone only once.
 */
package com.squareup.debitcard

import android.view.View
import com.squareup.debitcard.impl.R
import com.squareup.debounce.Debouncers.debounce
import com.squareup.noho.NohoMessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shows the failure message when a card change could not be verified.
 */
class VerifyCardChangeFailureLayoutRunner(private val view: View) :
    LayoutRunner<VerifyCardChangeFailureScreen> {

    /**
     * Looked up once for each inflated view. The cast throws if the view with this id is not a
     * NohoMessageView.
     */
    private val messageView = view.findViewById(R.id.verify_card_change_failure_message) as NohoMessageView

    override fun showRendering(
        rendering: VerifyCardChangeFailureScreen,
        viewEnvironment: ViewEnvironment
    ) {
        // Set again on every rendering, so back always calls the current rendering's onDone rather
        // than an old one.
        setBackHandler(view) {
            rendering.onDone()
        }

        // Replaced on each rendering for the same reason as the back handler, which keeps the
        // button tied to the latest onDone.
        messageView.setPrimaryButtonOnClickListener(debounce {
            rendering.onDone()
        })
    }

    /**
     * The factory builds one runner for each inflated view, and LayoutRunnerCoordinator then feeds
     * it the renderings.
     */
    companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
        VerifyCardChangeFailureScreen::class.asLegacyScreenKey(),
        R.layout.verify_card_change_failure_view,
        ScreenHint(),
        InflaterDelegate.Real,
        { screens, viewEnvironment ->
            LayoutRunnerCoordinator(
                screens,
                { view: View -> VerifyCardChangeFailureLayoutRunner(view) },
                viewEnvironment
            )
        }
    )
}
