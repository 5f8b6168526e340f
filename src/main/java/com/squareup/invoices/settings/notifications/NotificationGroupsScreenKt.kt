/*
 * Maps notification group protos to Loaded.Group rows, giving each row a status string from
 * resources. For each group, the email and push settings of every notification are gathered, with
 * null ones skipped. Whether SUBSCRIBED or UNSUBSCRIBED appears among them picks the message.
 */
@file:JvmName("NotificationGroupsScreenKt")

package com.squareup.invoices.settings.notifications

import com.squareup.invoicesapp.settings.R
import com.squareup.protos.invoice.v2.notifications.NotificationGroup
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting.SUBSCRIBED
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting.UNSUBSCRIBED
import com.squareup.util.Res

internal fun List<NotificationGroup>.toGroupData(
  res: Res
): List<NotificationGroupsScreen.Loaded.Group> {
  // The position i becomes the row index, so a tapped index points back into this list.
  return mapIndexed { i, group ->
    val notificationSettingList = arrayListOf<PreferenceSetting>()
    for (notificationSetting in group.notification_setting) {
      notificationSetting.email_setting?.let(notificationSettingList::add)
      notificationSetting.push_setting?.let(notificationSettingList::add)
    }
    // Summarises the group: none subscribed, none unsubscribed, or a mix.
    val status: String = when {
      // Example: [UNSUBSCRIBED, UNSUBSCRIBED] gives all-off. An empty list also lands here,
      // because it holds no SUBSCRIBED.
      !notificationSettingList.contains(SUBSCRIBED) ->
        res.getString(R.string.all_notifications_off)
      // Example: [SUBSCRIBED] gives all-active, and [SUBSCRIBED, UNSUBSCRIBED] falls through to
      // some-active.
      !notificationSettingList.contains(UNSUBSCRIBED) ->
        res.getString(R.string.all_notifications_active)
      else -> res.getString(R.string.some_notifications_active)
    }

    NotificationGroupsScreen.Loaded.Group(
        label = group.group_label,
        notificationStatus = status,
        index = i
    )
  }
}
