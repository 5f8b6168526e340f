/*
 * Binds the cancel-verification success screen to its inflated layout. The companion registers the
 * layout for the screen's type and creates a LayoutRunnerCoordinator that builds this runner for
 * each view. Each new rendering then rewires the view's handlers to that rendering's callback.
 */
package com.squareup.banklinking.cancelverification

import android.view.View
import com.squareup.banklinking.impl.R
import com.squareup.debounce.Debouncers.debounce
import com.squareup.noho.NohoMessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shows the message confirming that bank verification was canceled.
 */
class CancelVerificationSuccessLayoutRunner(private val view: View) : LayoutRunner<CancelVerificationSuccessScreen> {

  /**
   * The legacy screen key ties this binding to CancelVerificationSuccessScreen, so renderings of
   * that type are shown with this layout.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    CancelVerificationSuccessScreen::class.asLegacyScreenKey(),
    R.layout.cancel_verification_success_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::CancelVerificationSuccessLayoutRunner, viewEnvironment)
    }
  )

  private val messageView: NohoMessageView = view.findViewById(R.id.cancel_verification_success_message)

  override fun showRendering(
    rendering: CancelVerificationSuccessScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are reset on every showRendering, so they call the latest rendering's onDone rather
    // than one captured from an earlier rendering.
    view.setBackHandler { rendering.onDone() }
    // Back and the primary button both end in onDone, so either way out of the screen reports the
    // same result.
    messageView.setPrimaryButtonOnClickListener(
      debounce { rendering.onDone() }
    )
  }
}
