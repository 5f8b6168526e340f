// Part of the back-end stand-in: the invoice notification settings of each signed-in account. An
// account starts with one group, Invoices and estimates, of two categories (payments and views), each sent by
// push and by email; an update sets the channels of each category it names, and the groups are
// served as last changed.
package com.squareup.fakeserver

import com.squareup.protos.invoice.v2.notifications.GetAllNotificationSettingsRequest
import com.squareup.protos.invoice.v2.notifications.GetAllNotificationSettingsResponse
import com.squareup.protos.invoice.v2.notifications.NotificationGroup
import com.squareup.protos.invoice.v2.notifications.NotificationSetting
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting
import com.squareup.protos.invoice.v2.notifications.UpdateNotificationSettingsRequest
import com.squareup.protos.invoice.v2.notifications.UpdateNotificationSettingsResponse

object NotificationSettingsEndpoints : Endpoints {
  private fun category(category: String, label: String, description: String) =
    NotificationSetting.Builder()
      .category(category)
      .category_label(label)
      .category_description(description)
      .push_setting(PreferenceSetting.SUBSCRIBED)
      .email_setting(PreferenceSetting.SUBSCRIBED)
      .build()

  private val defaultGroups: List<NotificationGroup> = listOf(
    NotificationGroup.Builder()
      .group("invoices_and_estimates")
      .group_label("Invoices and estimates")
      .notification_setting(
        listOf(
          category("invoice_paid", "Invoice paid", "When a customer pays an invoice."),
          category("invoice_viewed", "Invoice viewed", "When a customer opens an invoice."),
        )
      )
      .build()
  )

  class Store {
    private val groups = HashMap<String, List<NotificationGroup>>()

    @Synchronized
    fun groups(account: String): List<NotificationGroup> = groups[account] ?: defaultGroups

    @Synchronized
    fun update(account: String, request: UpdateNotificationSettingsRequest): List<NotificationGroup> =
      groups(account).map { group ->
        group.newBuilder().notification_setting(
          group.notification_setting.map { setting ->
            val update = request.setting_update.lastOrNull { it.group == group.group && it.category == setting.category }
            if (update == null) {
              setting
            } else {
              setting.newBuilder()
                .push_setting(update.push_setting ?: setting.push_setting)
                .email_setting(update.email_setting ?: setting.email_setting)
                .build()
            }
          }
        ).build()
      }.also { groups[account] = it }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/invoices/get-all-notification-settings", authenticated = true) { request ->
      request.proto(GetAllNotificationSettingsRequest.ADAPTER)
      protoReply(
        GetAllNotificationSettingsResponse.ADAPTER,
        GetAllNotificationSettingsResponse.Builder()
          .notification_group(store(server).groups(request.session!!.account))
          .build()
      )
    }
    server.route("POST", "/1.0/invoices/update-notification-settings", authenticated = true) { request ->
      val update = request.proto(UpdateNotificationSettingsRequest.ADAPTER)
      protoReply(
        UpdateNotificationSettingsResponse.ADAPTER,
        UpdateNotificationSettingsResponse.Builder()
          .notification_group(store(server).update(request.session!!.account, update))
          .build()
      )
    }
  }
}
