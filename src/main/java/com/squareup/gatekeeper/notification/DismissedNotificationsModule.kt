package com.squareup.gatekeeper.notification

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.gson.SimpleGson
import com.squareup.server.account.status.Notification
import com.squareup.settings.LoggedInSettings
import com.squareup.user.DismissedNotifications
import dagger.Module
import dagger.Provides

/** The account status notifications the signed-in user dismissed, kept in the logged-in settings. */
@ContributesTo(ActivityScope::class)
@Module
object DismissedNotificationsModule {
  @Provides
  fun provideDismissedNotificationsSetting(
    @LoggedInSettings preferences: RxSharedPreferences,
    @SimpleGson gson: Gson
  ): Preference<DismissedNotifications> = preferences.getObject(
      "dismissed-notifications",
      DismissedNotifications(),
      DismissedNotificationsConverter(gson)
  )
}

/**
 * Stores the dismissed delivery ids as a JSON array, oldest first, and dismisses them again in that
 * order when read, so the oldest still goes first once the collection is full.
 */
internal class DismissedNotificationsConverter(
  private val gson: Gson
) : Preference.Converter<DismissedNotifications> {
  override fun deserialize(serialized: String): DismissedNotifications {
    val dismissed = DismissedNotifications()
    gson.fromJson(serialized, Array<String>::class.java)?.forEach { id ->
      dismissed.dismiss(Notification.Builder().delivery_id(id).build())
    }
    return dismissed
  }

  override fun serialize(value: DismissedNotifications): String =
    gson.toJson(value.dismissedNotifications.asSequence().toList().toTypedArray())
}
