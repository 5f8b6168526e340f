/*
 * Factory for the registration preference. Each get() pulls RxSharedPreferences and Gson from
 * their providers and hands both to PushMessageModule.providePushServiceRegistration.
 */
package com.squareup.pushmessages

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class PushMessageModule_ProvidePushServiceRegistrationFactory(
  private val preferences: Provider<RxSharedPreferences>,
  private val gson: Provider<Gson>
) : Factory<Preference<PushServiceRegistrationSettingValue>> {
  /**
   * The two providers are read in order on every call, with no caching of either the inputs or the
   * resulting preference.
   */
  override fun get(): Preference<PushServiceRegistrationSettingValue> {
      return providePushServiceRegistration(preferences.get(), gson.get())
  }

  companion object {
    @JvmStatic fun create(preferences: Provider<RxSharedPreferences>,
        gson: Provider<Gson>): PushMessageModule_ProvidePushServiceRegistrationFactory {
      return PushMessageModule_ProvidePushServiceRegistrationFactory(preferences, gson)
    }

    @JvmStatic fun providePushServiceRegistration(preferences: RxSharedPreferences,
        gson: Gson): Preference<PushServiceRegistrationSettingValue> {
      return Preconditions.checkNotNull(PushMessageModule.providePushServiceRegistration(preferences,
          gson), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
