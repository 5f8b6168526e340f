/*
 * Shows a savings error page with a titled action bar and a message view, and routes its retry
 * button and back navigation to the callbacks in an ErrorScreen. The companion binding inflates
 * the error_screen layout and passes the view to a new runner through LayoutRunnerCoordinator.
 * Each call to showRendering then rebinds every handler from the latest rendering, so the
 * callbacks of an older rendering are not kept. Whether the up arrow appears is decided once, when
 * the runner is built.
 */
package com.squareup.balance.savings

import android.view.View
import com.squareup.balance.savings.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class ErrorLayoutRunner(
  private val view: View
) : LayoutRunner<ErrorScreen> {

  private val actionBar = NohoActionBar.findIn(view)
  /**
   * Read once from the screen size; in master-detail layouts the up button is hidden, and back
   * then goes only through the handler set in showRendering.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail()
  private val message: NohoMessageView = view.findViewById(R.id.savings_error_message)

  override fun showRendering(
    rendering: ErrorScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler(rendering.onBack)

    updateActionBar(rendering)
    message.run {
      setTitle(R.string.savings_error_title)
      setMessage(R.string.savings_error_message)
      setPrimaryButtonText(R.string.savings_retry)
      // Replaced on every rendering so the click calls the current onRetry, wrapped by the
      // debouncer.
      setPrimaryButtonOnClickListener(Debouncers.debounceRunnable { rendering.onRetry() })
    }
  }

  private fun updateActionBar(rendering: ErrorScreen) {
    // Starts from the existing config, so only the title and up button change and other action bar
    // settings are kept.
    actionBar.setConfig(
        actionBar.config.buildUpon().run {
          setTitle(ResourceString(R.string.savings_action_bar_title))
          if (showBackButton) {
            setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
          } else {
            hideUpButton()
          }
          build()
        }
    )
  }

  // Binds ErrorScreen to the error_screen layout, driven by an ErrorLayoutRunner.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ErrorScreen::class.asLegacyScreenKey(),
      R.layout.error_screen,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ErrorLayoutRunner, viewEnvironment)
      }
  )
}
