/*
 * Binds a CancelVerificationFailureScreen rendering to an inflated layout. The companion registers
 * the layout against the screen's legacy key and supplies a coordinator that builds one runner per
 * view. Each rendering copies the failure title and body into the message view and routes both
 * back navigation and the primary button to the rendering's onOkay.
 */
package com.squareup.banklinking.cancelverification

import android.view.View
import com.squareup.banklinking.impl.R
import com.squareup.debounce.Debouncers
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
 * Shows the failure message of a verification cancellation that did not succeed.
 */
class CancelVerificationFailureLayoutRunner(private val view: View) :
  LayoutRunner<CancelVerificationFailureScreen> {

  /**
   * Looked up once when the runner is built, so the inflated layout must contain this id.
   */
  private val messageView: NohoMessageView =
    view.findViewById(R.id.cancel_verification_failure_message)

  override fun showRendering(
    rendering: CancelVerificationFailureScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Re-registered on every rendering so back always calls the current rendering's callback, not
    // one captured from an earlier rendering.
    view.setBackHandler { rendering.onOkay() }

    messageView.title = rendering.failureMessage.title
    messageView.message = rendering.failureMessage.body
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onOkay() })
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    CancelVerificationFailureScreen::class.asLegacyScreenKey(),
    R.layout.cancel_verification_failure_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::CancelVerificationFailureLayoutRunner, viewEnvironment)
    }
  )
}
