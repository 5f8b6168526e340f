/*
 * Dagger module contributed to the logged-in scope. It exposes three boolean OrderHub settings and
 * the alert frequency as rx preferences backed by the logged-in shared preferences, each told
 * apart by its qualifier. It also creates the push notification preferences service from the
 * authenticated Retrofit instance.
 */
package com.squareup.orderhub.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.orderhub.settings.service.OrderPushNotificationPreferencesService
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@ContributesTo(LoggedInScope::class)
object OrderHubDeviceSettingsModule {

  @Provides
  @OrderHubAlertsEnabledPreference
  fun provideOrderHubAlertsEnabledPreference(
    @LoggedInSettings prefs: RxSharedPreferences
  ): Preference<Boolean> {
    // Each boolean setting reads false until its key is written; renaming a key string leaves
    // values saved under the old key unread.
    return prefs.getBoolean("orderhub-notifications-enabled", false)
  }

  @Provides
  @OrderHubAlertsFrequencyPreference
  fun provideOrderHubAlertsFrequencyPreference(
    @LoggedInSettings prefs: RxSharedPreferences
  ): Preference<OrderHubAlertsFrequency> {
    // A missing key yields DEFAULT directly, and an unrecognised stored string also ends as
    // DEFAULT through the converter's fallback.
    return prefs.getObject(
      "orderhub-notifications-frequency",
      OrderHubAlertsFrequency.DEFAULT,
      OrderHubAlertsFrequency.Converter
    )
  }

  @Provides
  @OrderHubPushNotificationsEnabledPreference
  fun provideOrderHubPushNotificationsEnabledPreference(
    @LoggedInSettings prefs: RxSharedPreferences
  ): Preference<Boolean> {
    return prefs.getBoolean("orderhub-push-notifications-enabled", false)
  }

  @Provides
  @OrderHubPrintingEnabledPreference
  fun provideOrderHubPrintingEnabledPreference(
    @LoggedInSettings prefs: RxSharedPreferences
  ): Preference<Boolean> {
    return prefs.getBoolean("orderhub-printing-enabled", false)
  }

  /**
   * SingleIn keeps one service instance for the whole logged-in scope, while the unscoped
   * preference providers run again for each injection.
   */
  @Provides
  @SingleIn(LoggedInScope::class)
  @RealService
  fun provideOrderPushNotificationPreferencesService(
    @RetrofitAuthenticated serviceCreator: Retrofit
  ): OrderPushNotificationPreferencesService {
    return serviceCreator.create(OrderPushNotificationPreferencesService::class.java)
  }
}
