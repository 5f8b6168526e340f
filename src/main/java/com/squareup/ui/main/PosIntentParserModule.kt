package com.squareup.ui.main

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.DeviceSettings
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier

/** What the parsing of the app's incoming intents keeps on the device. */
@Module
object PosIntentParserModule {
  private const val DEFERRED_DEEP_LINK_KEY = "deferred-deep-link"

  /**
   * The deep link that the app was installed through (from the attribution service), kept until
   * the app can follow it; empty when there is none.
   */
  @Qualifier
  @Retention(AnnotationRetention.RUNTIME)
  annotation class DeferredDeepLinkPreference

  @Provides
  @JvmStatic
  @DeferredDeepLinkPreference
  fun provideDeferredDeepLinkPreference(
    @DeviceSettings preferences: RxSharedPreferences
  ): Preference<String> = preferences.getString(DEFERRED_DEEP_LINK_KEY, "")
}
