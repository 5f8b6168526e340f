/*
 * Shows a notification-preferences error in a NohoMessageView under an action bar whose title is
 * set once at construction. Views are looked up when the runner is built. Each showRendering call
 * then rewires the up button, the system back handler, the title, a fixed message and an optional
 * retry button from the current screen. Both back paths call the same screen.onBack, and the
 * primary button appears only for the WithRetry variant.
 */
package com.squareup.balance.squarecard.notificationpreferences.error

import android.view.View
import com.squareup.balance.squarecard.impl.R
import com.squareup.common.strings.R as CommonR
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow.pos.LayoutRunnerCoordinator

internal class NotificationPreferencesErrorLayoutRunner(private val view: View) : LayoutRunner<NotificationPreferencesErrorScreenRendering> {
  private val message: NohoMessageView = view.findViewById(R.id.notification_error_message)
  private val actionBar: NohoActionBar = view.findViewById(R.id.notification_error_action_bar)
  /**
   * Read once when the runner is built; on a master-detail screen size the up button is hidden,
   * though the system back handler is still set.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail

  // Binds the error layout to this runner through a LayoutRunnerCoordinator.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
          NotificationPreferencesErrorScreenRendering::class.asLegacyScreenKey(),
          R.layout.notification_preferences_error_layout,
          ScreenHint(),
          InflaterDelegate.Real,
          { screens, viewEnvironment ->
            LayoutRunnerCoordinator(screens, ::NotificationPreferencesErrorLayoutRunner, viewEnvironment)
          }
  )

  /**
   * The title is set only here; showRendering extends this config with buildUpon, so the title
   * carries over on every rendering.
   */
  init {
    actionBar.config = NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.notification_preferences_action_bar_title))
            .build()
  }

  override fun showRendering(
    rendering: NotificationPreferencesErrorScreenRendering,
    viewEnvironment: ViewEnvironment
  ) {
    rendering.screen.let { screen ->
      actionBar.config = actionBar.config.buildUpon()
              .apply {
                when {
                  showBackButton -> setUpButton(UpIcon.BACK_ARROW) { screen.onBack() }
                  else -> hideUpButton()
                }
              }
              .build()
      // Reset on every rendering so back calls the newest screen's lambda, not one captured
      // earlier.
      view.setBackHandler { screen.onBack() }
      message.title = screen.title.evaluate(view.context)
      message.setMessage(R.string.notification_preferences_error_message)

      // OnlyMessage hides the button, so a button shown by an earlier WithRetry rendering does not
      // linger with a stale listener.
      if (screen is NotificationPreferencesErrorScreen.WithRetry) {
        message.setPrimaryButtonText(CommonR.string.retry)
        message.setPrimaryButtonOnClickListener(Debouncers.debounceRunnable { screen.onRetry() })
      } else {
        message.hidePrimaryButton()
      }
    }
  }
}
