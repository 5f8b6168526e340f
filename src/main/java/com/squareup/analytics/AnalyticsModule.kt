package com.squareup.analytics

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.OnboardRedirect
import dagger.Module
import dagger.Provides
import tart.legacy.RealTouchMetrics
import tart.legacy.TouchMetrics

/** What the analytics need beside the event streams: the onboarding redirect and touch metrics. */
@Module
object AnalyticsModule {
  /** Where onboarding sent the merchant from, logged with events; empty until set. */
  @Provides
  @OnboardRedirect
  fun provideOnboardRedirectSettings(preferences: RxSharedPreferences): Preference<String> =
    preferences.getString("onboard-redirect", "")

  /** The last touch of the user in any activity, recorded from the app's start. */
  @Provides
  @SingleIn(AppScope::class)
  fun provideTouchMetrics(): TouchMetrics = RealTouchMetrics().apply { install() }
}
