/*
 * Binds the resend-success layout to ResendEmailSuccessScreen renderings. The companion registers
 * the layout under the screen's legacy key and builds one runner per inflated view. Each rendering
 * then sends both system back and the message view's primary button to that rendering's onDone.
 */
package com.squareup.banklinking.resendemail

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

class ResendEmailSuccessLayoutRunner(private val view: View) : LayoutRunner<ResendEmailSuccessScreen> {
  /**
   * Looked up once per inflated view; showRendering only rewires listeners on it.
   */
  private val messageView = view.findViewById<NohoMessageView>(R.id.resend_email_success_message)
  override fun showRendering(rendering: ResendEmailSuccessScreen, viewEnvironment: ViewEnvironment) {
    // Reset on every rendering so that back calls the newest rendering's onDone rather than a
    // stale one.
    view.setBackHandler { rendering.onDone() }
    // Wrapped with Debouncers.debounce so rapid repeated taps are filtered before reaching onDone.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onDone() })
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ResendEmailSuccessScreen::class.asLegacyScreenKey(),
      R.layout.resend_email_success_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ResendEmailSuccessLayoutRunner, viewEnvironment)
      }
  )
}
