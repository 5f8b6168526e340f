/*
 * Shows the resend failure screen, with its title and body taken from the rendering's failure
 * message. Both the back action and the primary button call the rendering's onOkay. The companion
 * object registers this runner with the base view builder under the failure screen's key and
 * layout.
 */
package com.squareup.banklinking.resendemail

import android.view.View
import com.squareup.banklinking.impl.R
import com.squareup.debounce.debounce
import com.squareup.noho.NohoMessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class ResendEmailFailureLayoutRunner(private val view: View) : LayoutRunner<ResendEmailFailureScreen> {
  private val messageView = view.findViewById<NohoMessageView>(
      R.id.resend_email_failure_message
  )

  override fun showRendering(
    rendering: ResendEmailFailureScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are set again on each rendering, so they call the current rendering's onOkay rather
    // than an earlier one.
    view.setBackHandler { rendering.onOkay() }
    messageView.setTitle(rendering.failureMessage.title)
    messageView.setMessage(rendering.failureMessage.body)

    // Wrapped in debounce and rebuilt per rendering, like the back handler.
    val onOkayListener = debounce { rendering.onOkay() }
    messageView.setPrimaryButtonOnClickListener(onOkayListener)
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ResendEmailFailureScreen::class.asLegacyScreenKey(),
      R.layout.resend_email_failure_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            ::ResendEmailFailureLayoutRunner,
            viewEnvironment
        )
      }
  )
}
