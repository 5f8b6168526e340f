package com.squareup.analytics

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.DeviceSettings
import com.squareup.settings.OnboardRedirect
import dagger.Module
import dagger.Provides

/** What the analytics need beside the event streams: the onboarding redirect. */
@Module
object AnalyticsModule {
  /** Where onboarding sent the merchant from, logged with events; empty until set. */
  @Provides
  @OnboardRedirect
  fun provideOnboardRedirectSettings(
    @DeviceSettings preferences: RxSharedPreferences
  ): Preference<String> =
    preferences.getString("onboard-redirect", "")
}
