/*
 * Binds the loading layout to NotificationPreferencesLoadingScreen. The companion's layout binding
 * inflates the layout and has LayoutRunnerCoordinator create one runner per view. Each rendering
 * rebuilds the action bar and the back handler, so both call that rendering's onBack.
 */
package com.squareup.balance.squarecard.notificationpreferences.common

import android.view.View
import com.squareup.balance.squarecard.impl.R
import com.squareup.noho.NohoActionBar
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

/**
 * Shows [NotificationPreferencesLoadingScreen]: the preferences' action bar over a spinner. The up
 * button (hidden in master-detail layouts) and system back call the screen's onBack.
 */
internal class NotificationPreferencesLoadingLayoutRunner(
  private val view: View
) : LayoutRunner<NotificationPreferencesLoadingScreen> {
  private val actionBar: NohoActionBar = view.findViewById(R.id.notification_loading_action_bar)
  /**
   * Read once per view; in master-detail layouts the up button is hidden, but system back still
   * leaves.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    NotificationPreferencesLoadingScreen::class.asLegacyScreenKey(),
    R.layout.notification_preferences_loading_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::NotificationPreferencesLoadingLayoutRunner, viewEnvironment)
    }
  )

  override fun showRendering(
    rendering: NotificationPreferencesLoadingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.config = NohoActionBar.Config.Builder()
      .setTitle(ResourceString(R.string.notification_preferences_action_bar_title))
      .apply {
        // The lambdas capture this rendering, and the next showRendering replaces them, so after
        // each new rendering taps reach its onBack.
        if (showBackButton) setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() } else hideUpButton()
      }
      .build()
    view.setBackHandler { rendering.onBack() }
  }
}
