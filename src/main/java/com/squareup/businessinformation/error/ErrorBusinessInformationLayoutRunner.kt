/*
 * Shows an error screen built from the display_error layout. The companion binding inflates the
 * layout under the screen's legacy key and wraps it in a coordinator that constructs this runner
 * with the inflated view. Each rendering wires the back action to onBack and the message view's
 * primary button to onRetry.
 */
package com.squareup.businessinformation.error

import android.view.View
import com.squareup.businessinformation.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoMessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class ErrorBusinessInformationLayoutRunner(private val view: View) :
    LayoutRunner<ErrorBusinessInformationScreen> {
  /**
   * Looked up once at construction, so the display_error layout must contain error_message_view.
   */
  private val errorMessageView: NohoMessageView = view.findViewById(R.id.error_message_view)
  override fun showRendering(
    rendering: ErrorBusinessInformationScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler(rendering.onBack)
    // Set again on every rendering so that taps call the current rendering's onRetry rather than
    // one from an earlier rendering.
    errorMessageView.setPrimaryButtonOnClickListener(Debouncers.debounce {
      rendering.onRetry()
    })
  }

  // Binds the screen key to the layout and builds a coordinator that drives this runner.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    ErrorBusinessInformationScreen::class.asLegacyScreenKey(),
    R.layout.display_error,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::ErrorBusinessInformationLayoutRunner, viewEnvironment)
    }
  )
}
