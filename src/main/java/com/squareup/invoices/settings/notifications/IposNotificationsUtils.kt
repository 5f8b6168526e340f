/*
 * Produces edited copies of a list of notification groups, each holding per-category push and
 * email preferences. The toggle functions copy the outer list and the touched group, and rebuild
 * only the targeted settings through proto builders. They leave the receiver as it was, so callers
 * must keep the result. All preference writes go through set, and the isEnabled functions read the
 * same preferences back.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.protos.invoice.v2.notifications.NotificationGroup
import com.squareup.protos.invoice.v2.notifications.NotificationSetting
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting

/**
 * Toggle all notification settings in the given group.
 */
fun List<NotificationGroup>.toggleGroupSettings(
  index: Int,
  enabled: Boolean
): List<NotificationGroup> {
  // Every category of the group gets both channels set. For example, toggleGroupSettings(1, false)
  // on [A, B] returns [A, B'], where each channel present in B's categories is UNSUBSCRIBED. An
  // index outside the list throws.
  return this[index].notification_setting
      .map { notificationSetting ->
        notificationSetting.newBuilder()
            .push_setting(notificationSetting.push_setting.set(enabled))
            .email_setting(notificationSetting.email_setting.set(enabled))
            .build()
      }
      .let { updatedNotificationSettings ->
        toMutableList().also {
          it[index] = this[index].newBuilder().notification_setting(updatedNotificationSettings).build()
        }
      }
}

/**
 * Toggle all notification settings in the given category.
 */
fun List<NotificationGroup>.toggleCategorySettings(
  groupIndex: Int,
  categoryIndex: Int,
  enabled: Boolean
): List<NotificationGroup> {
  return toMutableList().also { result ->
    result[groupIndex] = this[groupIndex].newBuilder()
        .apply {
          // Replaces one entry in a copy of the builder's category list; a categoryIndex out of
          // range throws before anything is returned.
          notification_setting = notification_setting.toMutableList().also { notificationSettings ->
            notificationSettings[categoryIndex] =
              this@toggleCategorySettings[groupIndex].notification_setting[categoryIndex].newBuilder()
                  .push_setting(this@toggleCategorySettings[groupIndex].notification_setting[categoryIndex].push_setting.set(enabled))
                  .email_setting(this@toggleCategorySettings[groupIndex].notification_setting[categoryIndex].email_setting.set(enabled))
                  .build()
          }
        }
        .build()
  }
}

/**
 * Toggle the push notification setting in the given category.
 */
fun List<NotificationGroup>.toggleCategoryPush(
  groupIndex: Int,
  categoryIndex: Int,
  enabled: Boolean
): List<NotificationGroup> {
  return toMutableList().also { result ->
    result[groupIndex] = this[groupIndex].newBuilder()
        .apply {
          // Only push is replaced; email keeps the value copied by newBuilder.
          notification_setting = notification_setting.toMutableList().also { notificationSettings ->
            notificationSettings[categoryIndex] =
              this@toggleCategoryPush[groupIndex].notification_setting[categoryIndex].newBuilder()
                  .push_setting(this@toggleCategoryPush[groupIndex].notification_setting[categoryIndex].push_setting.set(enabled))
                  .build()
          }
        }
        .build()
  }
}

/**
 * Toggle the email notification setting in the given category.
 */
fun List<NotificationGroup>.toggleCategoryEmail(
  groupIndex: Int,
  categoryIndex: Int,
  enabled: Boolean
): List<NotificationGroup> {
  return toMutableList().also { result ->
    result[groupIndex] = this[groupIndex].newBuilder()
        .apply {
          // Only email is replaced; push keeps the value copied by newBuilder.
          notification_setting = notification_setting.toMutableList().also { notificationSettings ->
            notificationSettings[categoryIndex] =
              this@toggleCategoryEmail[groupIndex].notification_setting[categoryIndex].newBuilder()
                  .email_setting(this@toggleCategoryEmail[groupIndex].notification_setting[categoryIndex].email_setting.set(enabled))
                  .build()
          }
        }
        .build()
  }
}

/**
 * A missing preference stays null, so a channel a category lacks is never added. DO_NOT_USE
 * throws, which aborts the whole toggle call.
 */
private fun PreferenceSetting?.set(enabled: Boolean): PreferenceSetting? {
  return when {
    this == null -> null
    this == PreferenceSetting.DO_NOT_USE -> error("Do not use DO_NOT_USE.")
    enabled -> PreferenceSetting.SUBSCRIBED
    !enabled -> PreferenceSetting.UNSUBSCRIBED
    else -> error("Unexpected PreferenceSetting.")
  }
}

/**
 * True when any category has push or email subscribed; a group with no categories reads as off.
 */
fun NotificationGroup.isEnabled(): Boolean {
  return notification_setting.any { it.isEnabled() }
}

fun NotificationSetting.isEnabled(): Boolean {
  return push_setting == PreferenceSetting.SUBSCRIBED || email_setting == PreferenceSetting.SUBSCRIBED
}
