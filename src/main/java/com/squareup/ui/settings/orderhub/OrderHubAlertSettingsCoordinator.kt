/*
 * Runs the order hub alert settings screen. It binds every view once on attach, redraws the screen
 * on each ScreenData emission from the runner, and sends user changes back to the runner. Each
 * emission shows one of two layouts, picked by usePushNotifications: the push notification group,
 * or the alert-enabled and frequency group. The lateinit view fields are set in bindViews, which
 * attach calls before it starts either subscription. Both subscriptions are disposed when the view
 * detaches.
 */
package com.squareup.ui.settings.orderhub

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.intents.isIntentAvailable
import com.squareup.marketfont.MarketButton
import com.squareup.noho.ListenerAttacher
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.RadioGroup
import com.squareup.noho.UpIcon
import com.squareup.orderhub.settings.OrderHubAlertsFrequency
import com.squareup.orderhub.settings.OrderHubAlertsFrequency.Companion.DEFAULT
import com.squareup.orderhub.settings.OrderHubAlertsFrequency.IMMEDIATELY
import com.squareup.orderhub.settings.OrderHubAlertsFrequency.MINUTES_15
import com.squareup.orderhub.settings.OrderHubAlertsFrequency.MINUTES_30
import com.squareup.orderhub.settings.OrderHubAlertsFrequency.MINUTES_5
import com.squareup.pushnotifications.PushNotificationSettingsChecker
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

internal class OrderHubAlertSettingsCoordinator @Inject constructor(
  private val runner: OrderHubSettingsScopeRunner,
  private val settingsActionBarConfig: SettingsActionBarConfig,
  private val pushNotificationSettingsChecker: PushNotificationSettingsChecker,
  private val features: Features
) : Coordinator() {

  /**
   * Taken from the attached view; used for the link color, the intent availability check and
   * opening the app's notification settings.
   */
  private lateinit var context: Context
  private lateinit var alertsWithoutPushNotificationsGroup: NohoLinearLayout
  private lateinit var alertsEnabledRow: NohoCheckableRow
  private lateinit var frequencyGroup: NohoLinearLayout
  private lateinit var frequencyRow1: NohoCheckableRow
  private lateinit var frequencyRow2: NohoCheckableRow
  private lateinit var frequencyRow3: NohoCheckableRow
  private lateinit var frequencyRow4: NohoCheckableRow
  private lateinit var actionBar: NohoActionBar
  /**
   * Built in bindViews, it links each of the four frequency rows to one OrderHubAlertsFrequency
   * value.
   */
  private lateinit var radioGroup: RadioGroup<NohoCheckableRow, OrderHubAlertsFrequency>
  private lateinit var pushNotificationsGroup: NohoLinearLayout
  private lateinit var pushNotificationsEnabledRow: NohoCheckableRow
  private lateinit var appNotificationSettingsPrompt: MessageView
  private lateinit var pushNotificationsPreviewButton: MarketButton
  private lateinit var curbsideOnlyAlertsEnabledRow: NohoCheckableRow

  override fun attach(view: View) {
    bindViews(view)
    view.disposeOnDetach {
      // The action bar is rebuilt on every emission, so the back arrow can appear or disappear
      // while the screen is shown.
      settingsActionBarConfig.shouldShowBackButtonForPage.subscribe { shouldShowBackButton ->
        val builder = NohoActionBar.Config.Builder()
        // The title resource is chosen from the feature flags, not fixed.
        builder.setTitle(ResourceString(OrderHubAlertSettingsSection.getTitleId(features)))
        // When no up button is shown, the system back press still leaves the screen through the
        // back handler set below.
        if (shouldShowBackButton) {
          builder.setUpButton(UpIcon.BACK_ARROW) {
            exitScreen()
          }
        }
        actionBar.config = builder.build()
      }
    }
    view.setBackHandler {
      exitScreen()
    }

    // Every emission redraws the whole screen from the new data, so no screen state is kept here
    // between emissions.
    runner.getScreenData().subscribe(::onScreenData).disposeOnDetach(view)
  }

  private fun exitScreen() {
    runner.exitNotificationsScreen()
  }

  private fun onScreenData(screenData: OrderHubSettingsScope.ScreenData) {
    val alertsEnabled = screenData.alertsEnabled
    val selectedFrequency = screenData.alertsFrequency

    alertsEnabledRow.setChecked(alertsEnabled)

    // This row is updated in both modes, but its change listener is attached only in the push
    // branch below.
    pushNotificationsEnabledRow.setChecked(
        screenData.pushNotificationsEnabled
    )

    val usePushNotifications = screenData.usePushNotifications
    // The two groups are opposites, so exactly one of them is visible after each emission.
    pushNotificationsGroup.setVisibleOrGone(usePushNotifications)
    alertsWithoutPushNotificationsGroup.setVisibleOrGone(!usePushNotifications)
    if (usePushNotifications) {
      // Read from the system on each emission, so a change made in system settings shows up at the
      // next emission.
      val appNotificationsEnabled =
        pushNotificationSettingsChecker.areSystemPushNotificationsEnabledForApp()
      val appNotificationSettingsAvailable =
        pushNotificationSettingsChecker.areSystemPushNotificationSettingsAvailable()
      val appNotificationSettingsIntentAvailable =
        isAppNotificationSettingsIntentAvailable()

      // Only prompt when the system settings could be opened and notifications are off for the app.
      appNotificationSettingsPrompt.setVisibleOrGone(
          appNotificationSettingsAvailable &&
          appNotificationSettingsIntentAvailable &&
          !appNotificationsEnabled
      )
      // The curbside row shows the same alertsEnabled flag as the general alerts row, but its
      // changes go to a separate runner call.
      curbsideOnlyAlertsEnabledRow.setChecked(alertsEnabled)

      // These listeners are attached only when a push-mode emission arrives; bindViews gives these
      // rows none.
      pushNotificationsEnabledRow.onCheckedChange { _, isSelected ->
        runner.setPushNotificationsEnabled(isSelected)
      }
      curbsideOnlyAlertsEnabledRow.onCheckedChange { _, isSelected ->
        runner.setCurbsideAlertsEnabled(isSelected)
      }
    } else {
      // When alerts are off, the frequency rows are hidden and their checked state is left as it
      // was.
      if (!alertsEnabled) {
        frequencyGroup.visibility = View.GONE
      } else {
        frequencyGroup.visibility = View.VISIBLE
        // The mapping matches the pairs given to radioGroup; for example, MINUTES_15 picks
        // frequencyRow3, which the group links to MINUTES_15.
        val selectedFrequencyRow = when (selectedFrequency) {
          IMMEDIATELY -> frequencyRow1
          MINUTES_5 -> frequencyRow2
          MINUTES_15 -> frequencyRow3
          MINUTES_30 -> frequencyRow4
        }
        // A row is checked only when it differs from the group's current selection, so a view that
        // already matches the data is left alone.
        if (radioGroup.selected != selectedFrequencyRow) {
          selectedFrequencyRow.setChecked(true)
        }
      }
    }
  }

  /**
   * Builds the intent for this app's notification settings page and reports whether the device can
   * handle it. If not, the prompt stays hidden, because its link would have nowhere to go.
   */
  private fun isAppNotificationSettingsIntentAvailable(): Boolean {
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    return context.isIntentAvailable(intent)
  }

  private fun bindViews(view: View) {
    context = view.context
    // This action bar id comes from the container constants resources, not from this module's R.
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)

    alertsWithoutPushNotificationsGroup =
      view.findViewById(R.id.orderhub_alerts_without_push_notifications_settings_container)

    frequencyGroup = view.findViewById(R.id.orderhub_alert_settings_frequency_container)

    alertsEnabledRow = view.findViewById<NohoCheckableRow>(
        R.id.orderhub_alert_settings_enabled
    ).apply {
      onCheckedChange { _, isSelected ->
        runner.setAlertsEnabled(isSelected)
      }
    }
    frequencyRow1 = view.findViewById(R.id.orderhub_alert_settings_frequency_1)
    frequencyRow2 = view.findViewById(R.id.orderhub_alert_settings_frequency_2)
    frequencyRow3 = view.findViewById(R.id.orderhub_alert_settings_frequency_3)
    frequencyRow4 = view.findViewById(R.id.orderhub_alert_settings_frequency_4)
    // Rows 1 to 4 map in order to IMMEDIATELY, MINUTES_5, MINUTES_15 and MINUTES_30. Changing this
    // order means changing the when in onScreenData to match.
    radioGroup = RadioGroup(
        ListenerAttacher.ListenableCheckableAttacher(),
        frequencyRow1 to IMMEDIATELY,
        frequencyRow2 to MINUTES_5,
        frequencyRow3 to MINUTES_15,
        frequencyRow4 to MINUTES_30
    ).apply {
      onChange {
        // If no row is selected, DEFAULT is sent instead of null.
        runner.setNotificationsFrequency(selectedValue ?: DEFAULT)
      }
    }

    pushNotificationsGroup = view.findViewById(R.id.orderhub_push_notifications_settings_container)

    pushNotificationsEnabledRow = view.findViewById(R.id.orderhub_push_notification_settings_enabled)

    appNotificationSettingsPrompt =
      view.findViewById<MessageView>(R.id.orderhub_app_notification_settings_prompt).apply {
        // The prompt text comes from a pattern string in which the "app_notification_settings" key
        // becomes the clickable link text. The link takes the noho text label color, and tapping
        // it asks the runner to open the app's notification settings.
        setText(
            LinkSpan.Builder(this@OrderHubAlertSettingsCoordinator.context)
                .pattern(
                    R.string.orderhub_app_push_notifications_settings_prompt,
                    "app_notification_settings"
                )
                .clickableText(R.string.orderhub_app_notification_settings_link)
                .clickableSpan(
                    object : LinkSpan(
                        ContextCompat.getColor(
                            this@OrderHubAlertSettingsCoordinator.context,
                            com.squareup.noho.R.color.noho_text_label
                        )
                    ) {
                      override fun onClick(widget: View) {
                        runner.openAppNotificationSettings(
                            this@OrderHubAlertSettingsCoordinator.context
                        )
                      }
                    }
                )
                .asCharSequence()
        )
      }

    pushNotificationsPreviewButton = view.findViewById(R.id.orderhub_push_notification_preview_button)
    // Each accepted tap asks the runner to send a preview push notification.
    pushNotificationsPreviewButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.sendPushNotificationPreview()
      }
    })

    // No listener is attached here; the curbside row gets its listener in the push branch of
    // onScreenData.
    curbsideOnlyAlertsEnabledRow = view.findViewById(
        R.id.orderhub_curbside_alert_settings_enabled
    )
  }
}
