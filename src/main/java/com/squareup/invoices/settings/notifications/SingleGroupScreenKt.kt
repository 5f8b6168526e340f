/*
 * Converts notification settings into list rows, labelling each one by which of its push and email
 * channels are subscribed and keeping its list position as the row index.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.protos.invoice.v2.notifications.NotificationSetting
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting.SUBSCRIBED
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting.UNSUBSCRIBED

val List<NotificationSetting>.categories: List<SingleGroupScreen.Category>
  get() = mapIndexed { i, category ->
    val pushSetting = category.push_setting.mapNullToUnsubscribed()
    val emailSetting = category.email_setting.mapNullToUnsubscribed()
    // A null channel counts as unsubscribed, so push SUBSCRIBED with email null yields "Push". Any
    // PreferenceSetting value other than these two reaches the else branch and throws.
    val status = when {
      pushSetting == SUBSCRIBED && emailSetting == SUBSCRIBED -> "Push & Email"
      pushSetting == SUBSCRIBED && emailSetting == UNSUBSCRIBED -> "Push"
      pushSetting == UNSUBSCRIBED && emailSetting == SUBSCRIBED -> "Email"
      pushSetting == UNSUBSCRIBED && emailSetting == UNSUBSCRIBED -> "None"
      else -> throw IllegalStateException()
    }
    SingleGroupScreen.Category(
        category.category_label,
        status,
        i
    )
  }

// A missing setting is treated as unsubscribed.
private fun PreferenceSetting?.mapNullToUnsubscribed(): PreferenceSetting =
    this ?: UNSUBSCRIBED
