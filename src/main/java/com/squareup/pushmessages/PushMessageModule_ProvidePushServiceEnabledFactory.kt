/*
 * Factory for the push-enabled Boolean preference. Each get() pulls RxSharedPreferences from its
 * provider and passes it to the module method.
 */
package com.squareup.pushmessages

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class PushMessageModule_ProvidePushServiceEnabledFactory(
  private val preferences: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * Nothing is cached: each call asks the provider again and calls the module method again.
   */
  override fun get(): Preference<Boolean> {
      return providePushServiceEnabled(preferences.get())
  }

  companion object {
    @JvmStatic fun create(preferences: Provider<RxSharedPreferences>): PushMessageModule_ProvidePushServiceEnabledFactory {
      return PushMessageModule_ProvidePushServiceEnabledFactory(preferences)
    }

    @JvmStatic fun providePushServiceEnabled(preferences: RxSharedPreferences): Preference<Boolean> {
      return Preconditions.checkNotNull(PushMessageModule.providePushServiceEnabled(preferences),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
