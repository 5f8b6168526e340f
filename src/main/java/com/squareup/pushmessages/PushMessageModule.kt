/*
 * Both preferences come from the same DeviceSettings store. The delegate joins the
 * AppScope-qualified Scoped set, so it is tied to the app scope's lifetime rather than any login.
 */
package com.squareup.pushmessages

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.gson.SimpleGson
import com.squareup.settings.DeviceSettings
import com.squareup.settings.getGsonScalar
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * Provides the push service preferences (registration and enabled flag) and registers
 * [RealPushMessageDelegate] with the app scope.
 */
@Module
@ContributesTo(AppScope::class)
object PushMessageModule {
  @Provides @PushServiceEnabled fun providePushServiceEnabled(
    @DeviceSettings preferences: RxSharedPreferences
  ): Preference<Boolean>{
    // Reads false until something writes the "gcm-enabled" key.
    return preferences.getBoolean("gcm-enabled", false)
  }

  @Provides
  @IntoSet
  @ForScope(AppScope::class)
  fun providePushServicesAsSetForLoggedIn(delegate: RealPushMessageDelegate): Scoped {
    // Enters the delegate with the app scope.
    return delegate
  }

  /**
   * Stored as a Gson scalar under "gcm-registration". Before any write it reads as a null
   * registrationId with registeredVersionCode -1.
   */
  @Provides
  fun providePushServiceRegistration(
    @DeviceSettings preferences: RxSharedPreferences,
    @SimpleGson gson: Gson
  ): Preference<PushServiceRegistrationSettingValue> =
    preferences.getGsonScalar(
        "gcm-registration", gson,
        PushServiceRegistrationSettingValue(
            registrationId = null,
            registeredVersionCode = -1
        )
    )
}
