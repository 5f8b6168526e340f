/*
 * Backs the Order Hub settings screens by reading the local preferences for alerts, alert
 * frequency, push notifications, printing and quick actions into a ScreenData snapshot. Screens
 * observe that snapshot through getScreenData. Each setter writes its preference, logs an event
 * through the analytics logger chosen by feature flag, and then republishes the snapshot. When the
 * push-notification flag is on, entering the scope fetches the server's push preference and
 * migrates the alerts setting if no push value is stored yet. A push change is sent to the server
 * first and is written locally only after the upsert succeeds. Exiting the scope disposes all
 * subscriptions and cancels the preview notification.
 */
package com.squareup.ui.settings.orderhub

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.dagger.SingleIn
import com.squareup.intents.isIntentAvailable
import com.squareup.money.MoneyFormatter
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.notification.R
import com.squareup.orderhub.settings.OrderHubAlertsEnabledPreference
import com.squareup.orderhub.settings.OrderHubAlertsFrequency
import com.squareup.orderhub.settings.OrderHubAlertsFrequencyPreference
import com.squareup.orderhub.settings.OrderHubPrintingEnabledPreference
import com.squareup.orderhub.settings.OrderHubPushNotificationsEnabledPreference
import com.squareup.orderhub.settings.QuickActionsPreference
import com.squareup.orderhub.settings.service.OrderPushNotificationPreferencesService
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.orders.notifier.pushnotification.OrderPushNotificationPreferences
import com.squareup.protos.orders.notifier.service.GetOrderPushNotificationPreferencesRequest
import com.squareup.protos.orders.notifier.service.GetOrderPushNotificationPreferencesResponse
import com.squareup.protos.orders.notifier.service.UpsertOrderPushNotificationPreferencesRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.settingsv2.legacy.SettingsBackHandler
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.Res
import com.squareup.util.ToastFactory
import com.squareup.util.isRunning
import com.squareup.util.rx2.plusAssign
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logcat.LogPriority
import logcat.logcat
import mortar.MortarScope
import mortar.Scoped

@SingleIn(OrderHubSettingsScope::class)
internal class OrderHubSettingsScopeRunner @Inject constructor(
    private val settingsBackHandler: SettingsBackHandler,
    @OrderHubAlertsEnabledPreference
    private val alertsEnabled: Preference<Boolean>,
    @OrderHubAlertsFrequencyPreference
    private val alertsFrequency: Preference<OrderHubAlertsFrequency>,
    @OrderHubPushNotificationsEnabledPreference
    private val pushNotificationsEnabled: Preference<Boolean>,
    @OrderHubPrintingEnabledPreference
    private val printingEnabled: Preference<Boolean>,
    private val quickActionsPreference: QuickActionsPreference,
    private val analytics: Analytics,
    private val activityProvider: ForegroundActivityProvider,
    private val appContext: Application,
    private val notificationManager: NotificationManager,
    private val notificationWrapper: NotificationWrapper,
    private val currencyCode: CurrencyCode,
    private val moneyFormatter: MoneyFormatter,
    private val features: Features,
    private val res: Res,
    private val orderPushNotificationPreferencesService: OrderPushNotificationPreferencesService,
    private val toastFactory: ToastFactory
) : Scoped {
    /**
     * Seeded with a snapshot at construction, so a screen that subscribes gets a value at once;
     * BehaviorRelay replays the latest snapshot to each new subscriber.
     */
    private val screenData = BehaviorRelay.createDefault(getLatestScreenData())
    private val disposables = CompositeDisposable()
    /**
     * Counts successful upserts so that a fetch started in onEnterScope can tell whether a newer
     * value was saved while the fetch was in flight.
     */
    private var pushPreferenceUpsertCount = 0
    /**
     * Lazy, so the feature flag is read the first time an event is logged rather than when the
     * runner is built.
     */
    private val orderManagerSettingsAnalytics: OrderManagerSettingsAnalytics by lazy {
        if (features.isEnabled(Features.Feature.ORDERHUB_USE_ES2_EVENTS)) {
            OrderManagerSettingsEs2Analytics(analytics)
        } else {
            // Used whenever the ES2 events flag is off.
            OrderManagerSettingsEs1Analytics(analytics)
        }
    }

    override fun onEnterScope(scope: MortarScope) {
        // Each time the foreground activity starts running again, the snapshot is rebuilt from the
        // stored preferences.
        disposables += activityProvider.isRunning().subscribe { isRunning ->
            if (isRunning) updateScreenData()
        }

        if (features.isEnabled(Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS)) {
            // Captured before the request goes out. For example, if the count is 0 here and an
            // upsert succeeds before the fetch returns, the count becomes 1 and the fetched value
            // is ignored, so a stale server value cannot overwrite the newer one.
            val upsertCountAtFetch = pushPreferenceUpsertCount
            disposables += orderPushNotificationPreferencesService
                .getOrderPushNotificationPreferences(GetOrderPushNotificationPreferencesRequest())
                .successOrFailure()
                .subscribe { result ->
                    if (result is SuccessOrFailure.HandleSuccess &&
                        upsertCountAtFetch == pushPreferenceUpsertCount
                    ) {
                        val response =
                            result.response as GetOrderPushNotificationPreferencesResponse
                        // A response without a preferences object counts as disabled.
                        val isEnabled =
                            response.order_push_notification_preferences?.enable_new_order_push
                                ?: false
                        pushNotificationsEnabled.set(isEnabled)
                        updateScreenData()
                    } else if (result is SuccessOrFailure.ShowFailure) {
                        // A fetch failure is only logged, and the screen keeps whatever the local
                        // preference already held.
                        logcat(LogPriority.DEBUG) {
                            "Unable to fetch order push notifications settings."
                        }
                    }
                }
        }

        // Check if the alerts preference needs to be migrated to push notifications for new orders.
        checkForAlertsToPushNotificationsMigration()
    }

    override fun onExitScope() {
        // Disposes any in-flight fetch or upsert so their results are not applied after the scope
        // ends; clear, unlike dispose, leaves the container usable if the scope is entered again.
        disposables.clear()
        // Uses the same id as sendPushNotificationPreview, so a preview left on screen is removed.
        notificationManager.cancel(R.id.orderhub_preview_notification)
    }

    /**
     * Runs at the end of onEnterScope. If no push value has ever been stored, it sends the current
     * alerts-enabled value to the server as a migration and shows that value on screen while the
     * upsert is pending.
     */
    private fun checkForAlertsToPushNotificationsMigration() {
        if (features.isEnabled(Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS)) {
            // If the flagged feature to allow push notifications is enabled and we have not
            // sent them to the backend previously, check alerts preference and save them to
            // the backend.
            val isEnabled = alertsEnabled.get()
            // isSet is true once any value has been written, which happens after a successful
            // upsert or fetch; from then on the migration is skipped.
            if (!pushNotificationsEnabled.isSet) {
                upsertPushNotificationPreferencesToBackend(
                    enableNewOrderPushNotifications = isEnabled,
                    isMigration = true
                )
                updateScreenDataWithTemporaryPushNotificationValue(isEnabled)
            }
        }
    }

    /**
     * The count and the local preference change only on success, so local storage holds what the
     * server accepted. On failure a toast appears and the snapshot is rebuilt from the unchanged
     * preference, which reverts the temporary value the screen was showing.
     */
    private fun upsertPushNotificationPreferencesToBackend(
        enableNewOrderPushNotifications: Boolean,
        isMigration: Boolean = false
    ) {
        disposables += orderPushNotificationPreferencesService
            .upsertOrderPushNotificationPreferences(
                UpsertOrderPushNotificationPreferencesRequest(
                    OrderPushNotificationPreferences(
                        enableNewOrderPushNotifications
                    )
                )
            ).successOrFailure()
            .subscribe { result ->
                if (result is SuccessOrFailure.HandleSuccess) {
                    // Update local storage with new value.
                    pushPreferenceUpsertCount++
                    pushNotificationsEnabled.set(enableNewOrderPushNotifications)

                    // Only log if this was an automatic migration.
                    if (isMigration) {
                        // Sent only for migrations started by
                        // checkForAlertsToPushNotificationsMigration, not for user toggles.
                        analytics.logEvent(
                            OrderPushNotificationAutoMigratedFromSettingsEvent(
                                enableNewOrderPushNotifications
                            )
                        )
                    }
                } else if (result is SuccessOrFailure.ShowFailure) {
                    toastFactory.showText(
                        R.string.orderhub_push_notifications_new_order_preference_server_sync_failure,
                        Toast.LENGTH_SHORT
                    )

                    // Failed, make sure the setting doesn't change to reflect upsert failure.
                    updateScreenData()
                }
            }
    }

    /**
     * Arguments are positional, so their order must match the parameters of ScreenData.
     */
    private fun getLatestScreenData() = OrderHubSettingsScope.ScreenData(
        alertsEnabled.get(),
        alertsFrequency.get(),
        pushNotificationsEnabled.get(),
        printingEnabled.get(),
        quickActionsPreference.isEnabled(),
        features.isEnabled(Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS)
    )

    /**
     * Same as getLatestScreenData, except the push value comes from the argument instead of the
     * stored preference; it is used while an upsert is pending.
     */
    private fun getScreenDataWithTemporaryPushNotificationValue(
        pushNotificationTempValue: Boolean
    ) = OrderHubSettingsScope.ScreenData(
        alertsEnabled.get(),
        alertsFrequency.get(),
        pushNotificationTempValue,
        printingEnabled.get(),
        quickActionsPreference.isEnabled(),
        features.isEnabled(Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS)
    )

    private fun updateScreenDataWithTemporaryPushNotificationValue(
        pushNotificationTempValue: Boolean
    ) {
        screenData.accept(getScreenDataWithTemporaryPushNotificationValue(pushNotificationTempValue))
    }

    private fun updateScreenData() {
        screenData.accept(getLatestScreenData())
    }

    /**
     * Typed as Observable so callers can subscribe but cannot push values into the relay.
     */
    internal fun getScreenData(): Observable<OrderHubSettingsScope.ScreenData> = screenData

    internal fun setAlertsEnabled(newValue: Boolean) {
        alertsEnabled.set(newValue)
        orderManagerSettingsAnalytics.logChangedNotificationSettingsEnabled(newValue)
        updateScreenData()
    }

    /**
     * Does nothing when the flag is off: nothing is saved, logged or shown. When the flag is on,
     * the screen shows newValue at once, but the stored preference changes only after the server
     * accepts it.
     */
    internal fun setPushNotificationsEnabled(newValue: Boolean) {
        if (features.isEnabled(Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS)) {
            upsertPushNotificationPreferencesToBackend(enableNewOrderPushNotifications = newValue)
            orderManagerSettingsAnalytics.logChangedPushNotificationSettingsEnabled(newValue)
            // Since upsert is an async call, update screen data with temporary temp value.
            updateScreenDataWithTemporaryPushNotificationValue(newValue)
        }
    }

    /**
     * Writes the same alertsEnabled preference as setAlertsEnabled; only the analytics event
     * differs.
     */
    internal fun setCurbsideAlertsEnabled(newValue: Boolean) {
        alertsEnabled.set(newValue)
        orderManagerSettingsAnalytics.logChangedNotificationSettingsEnabledCurbside(newValue)
        updateScreenData()
    }

    /**
     * Builds a sample new-order notification from fixed data: a generic customer name, pickup
     * fulfillment, three items and a fixed total formatted in the merchant's currency code.
     */
    internal fun sendPushNotificationPreview() {
        val customerName =
            res.getString(R.string.orderhub_push_notifications_new_order_preview_generic_customer_name)
        val fulfillmentTypeText =
            res.getString(R.string.orderhub_push_notifications_new_order_fulfillment_pickup)
        val orderTotal = Money.Builder()
            .amount(2942)
            .currency_code(currencyCode)
            .build()
        val orderTotalFormatted = moneyFormatter.format(orderTotal)
        val title =
            res.getString(R.string.orderhub_push_notifications_new_order_preview_title)
        val text =
            res.phrase(R.string.orderhub_push_notifications_new_order_body_plural)
                .put("customer_name", customerName)
                .put("fulfillment_type", fulfillmentTypeText)
                .put("num_items", 3)
                .put("order_total", orderTotalFormatted)
                .format()
                .toString()

        // Posts on the new-order channel, so the preview follows the user's settings for that
        // channel. BigTextStyle lets the long body expand instead of being cut to one line.
        val notificationBuilder = notificationWrapper
            .getNotificationBuilder(appContext, Channels.NEW_ORDER_MESSAGES)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle())
            .build()

        // Show the test notification.
        notificationManager.notify(
            R.id.orderhub_preview_notification,
            notificationBuilder
        )

        // Logged after the notify call, so it is recorded only if posting the notification did not
        // throw.
        orderManagerSettingsAnalytics.logSettingsPreviewedNotification()
    }

    /**
     * The action and extra are the platform's app-notification-settings action and app-package
     * extra written out as strings. If no activity handles the intent, nothing happens, which
     * avoids an ActivityNotFoundException.
     */
    internal fun openAppNotificationSettings(context: Context) {
        Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)

            if (context.isIntentAvailable(this)) {
                context.startActivity(this)
            }
        }
    }

    /**
     * Logs two events: the new interval, and a changed flag that is always true.
     */
    internal fun setNotificationsFrequency(newValue: OrderHubAlertsFrequency) {
        alertsFrequency.set(newValue)
        orderManagerSettingsAnalytics.logChangedNotificationSettingsFrequency(newValue.interval)
        orderManagerSettingsAnalytics.logChangedAlertSettingsFrequency(true)
        updateScreenData()
    }

    internal fun setPrintingEnabled(newValue: Boolean) {
        printingEnabled.set(newValue)
        orderManagerSettingsAnalytics.logChangedPrintRemoteOrdersEnabled(newValue)
        updateScreenData()
    }

    internal fun setQuickActionsEnabled(newValue: Boolean) {
        quickActionsPreference.set(newValue)
        orderManagerSettingsAnalytics.logChangedQuickActionsSettings(newValue)
        updateScreenData()
    }

    internal fun exitNotificationsScreen() {
        // Pops the back stack past the named screen, so the user returns to the screen beneath it.
        settingsBackHandler.goBackPast(OrderHubNotificationSettingsScreen::class.java)
    }

    internal fun exitQuickActionsScreen() {
        settingsBackHandler.goBackPast(OrderHubQuickActionsSettingsScreen::class.java)
    }

    internal fun exitPrintingScreen() {
        settingsBackHandler.goBackPast(OrderHubPrintingSettingsScreen::class.java)
    }
}
