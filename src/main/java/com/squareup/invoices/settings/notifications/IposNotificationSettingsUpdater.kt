/*
 * Posts notification setting changes to the invoice service. Lists passed to update go through a
 * relay that onEnterScope debounces, flattens into per-category updates and sends with retries
 * until the scope exits. Lists sent before onEnterScope reach no subscriber and are lost.
 */
package com.squareup.invoices.settings.notifications

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.invoice.v2.notifications.NotificationGroup
import com.squareup.protos.invoice.v2.notifications.NotificationSettingUpdate
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.thread.Main
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Handle posting requests to update notification settings.
 */
@SingleIn(LoggedInScope::class)
class IposNotificationSettingsUpdater @Inject constructor(
  private val invoiceService: ClientInvoiceServiceHelper,
  @Main private val mainScheduler: Scheduler
) : Scoped {

  /**
   * A PublishRelay holds no value, so only lists accepted while the subscription is live are ever
   * posted.
   */
  private val updatesRelay: PublishRelay<List<NotificationGroup>> = PublishRelay.create()

  override fun onEnterScope(scope: MortarScope) {
    // Toggles at 0, 200 and 400 ms post only the 400 ms list, at about 900 ms.
    updatesRelay
        // Debounce to ignore rapid toggling state. Only respond to the last state received within
        // a given period of time.
        .debounce(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
        .switchMapSingle { groups ->
          val updates = groups.map { it.toNotificationSettingUpdates() }.flatten()
          // switchMapSingle drops any request still in flight when a newer list arrives, so the
          // last state wins.
          invoiceService.updateNotificationSettings(updates)
              .retryExponentialBackoff(
                  NUM_RETRIES,
                  RETRY_DELAY_SECONDS,
                  TimeUnit.SECONDS,
                  mainScheduler
              )
        }
        // We ignore the response and just leave local UI state as is.
        .subscribe()
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
  }

  /**
   * Every call sends the whole group list, not just the changed setting.
   */
  fun update(groups: List<NotificationGroup>) {
    updatesRelay.accept(groups)
  }

  /**
   * A debounce pause of 500 ms, and NUM_RETRIES and RETRY_DELAY_SECONDS passed to
   * retryExponentialBackoff.
   */
  companion object {
    private const val DEBOUNCE_TIME_MS = 500L
    private const val NUM_RETRIES = 2
    private const val RETRY_DELAY_SECONDS = 2L
  }
}

/**
 * Each setting in the group becomes one update, so groups with 3 and 2 settings flatten to 5
 * updates.
 */
private fun NotificationGroup.toNotificationSettingUpdates(): List<NotificationSettingUpdate> =
  notification_setting.map { notificationSetting ->
    NotificationSettingUpdate.Builder().apply {
      // The qualified this picks the group's own field, not the builder's group.
      group = this@toNotificationSettingUpdates.group
      category = notificationSetting.category
      push_setting = notificationSetting.push_setting
      email_setting = notificationSetting.email_setting
    }.build()
  }
