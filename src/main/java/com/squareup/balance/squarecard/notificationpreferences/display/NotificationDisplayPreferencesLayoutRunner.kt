/*
 * Binds the preferences layout to NotificationDisplayPreferencesScreen with one runner per
 * inflated view, and redraws every row from each new rendering. The screen's callbacks carry the
 * shown preferences out: the switch sends a changed copy to onUpdateRequested, and leaving passes
 * them to onBack. An error flag in the rendering is shown as a toast and then acknowledged through
 * onErrorShown.
 */
package com.squareup.balance.squarecard.notificationpreferences.display

import android.view.View
import android.widget.Toast
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreference
import com.squareup.balance.squarecard.notificationpreferences.NotificationReceiverType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shows [NotificationDisplayPreferencesScreen]: the email the notifications go to and a switch for
 * card decline notifications. Flipping the switch asks for an update with the new preferences;
 * back and the up button leave with the preferences as shown.
 */
internal class NotificationDisplayPreferencesLayoutRunner(
  private val view: View
) : LayoutRunner<NotificationDisplayPreferencesScreen> {
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val emailRow: View = view.findViewById(R.id.notification_preferences_email_row)
  private val emailValueRow: NohoRow = view.findViewById(R.id.notification_preferences_email_value_row)
  private val cardDeclines: NohoCheckableRow =
    view.findViewById(R.id.notification_preferences_pref_card_declines)
  /**
   * Master-detail layouts hide the up button; system back still works.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    NotificationDisplayPreferencesScreen::class.asLegacyScreenKey(),
    R.layout.notification_preferences_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::NotificationDisplayPreferencesLayoutRunner, viewEnvironment)
    }
  )

  override fun showRendering(
    rendering: NotificationDisplayPreferencesScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // One lambda serves both the up button and system back, so both leave the same way with the
    // same preferences.
    val onBack = { rendering.onBack(rendering.localPreferences) }
    actionBar.config = NohoActionBar.Config.Builder()
      .setTitle(ResourceString(R.string.notification_preferences_action_bar_title))
      .apply { if (showBackButton) setUpButton(UpIcon.BACK_ARROW, onBack) else hideUpButton() }
      .build()
    view.setBackHandler(onBack)

    // The email label and value rows show only for the email receiver; for any other receiver both
    // are gone.
    val showEmail = rendering.localReceiver == NotificationReceiverType.EMAIL
    emailRow.setVisibleOrGone(showEmail)
    emailValueRow.setVisibleOrGone(showEmail)
    // The value is set even while the rows are hidden, so it is already in place once they show.
    emailValueRow.value = rendering.email

    // The listener is taken off while the switch is set, so only a tap asks for an update.
    cardDeclines.onCheckedChange = null
    cardDeclines.isChecked = rendering.localPreferences.cardDeclines.isEnabled
    // Builds the new preferences from this rendering's localPreferences, with only the decline
    // flag changed.
    cardDeclines.onCheckedChange { _, checked ->
      rendering.onUpdateRequested(
        rendering.localPreferences.copy(cardDeclines = NotificationPreference(checked))
      )
    }

    // onErrorShown lets the owner clear the flag; if the flag stayed set, every later rendering
    // would show the toast again.
    if (rendering.showError) {
      Toast.makeText(
        view.context,
        R.string.notification_preferences_inscreen_error_updating_notifications,
        Toast.LENGTH_LONG
      ).show()
      rendering.onErrorShown()
    }
  }
}
