/*
 * Supplies the OrderHub push-notifications-enabled Boolean preference for injection: get() reads
 * RxSharedPreferences from the provider and passes it to the static provide method, which
 * delegates to OrderHubDeviceSettingsModule and rejects a null result.
 */
package com.squareup.orderhub.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class OrderHubDeviceSettingsModule_ProvideOrderHubPushNotificationsEnabledPreferenceFactory(
  private val prefs: Provider<RxSharedPreferences>,
) : Factory<Preference<Boolean>> {
  /**
   * This factory caches nothing, so every call reads the provider again and calls the module
   * method again.
   */
  public override fun `get`(): Preference<Boolean> =
      provideOrderHubPushNotificationsEnabledPreference(prefs.get())

  public companion object {
    @JvmStatic
    public fun create(prefs: Provider<RxSharedPreferences>):
        OrderHubDeviceSettingsModule_ProvideOrderHubPushNotificationsEnabledPreferenceFactory =
        OrderHubDeviceSettingsModule_ProvideOrderHubPushNotificationsEnabledPreferenceFactory(prefs)

    // A null return from the module throws NullPointerException with the message below rather than
    // injecting null.
    @JvmStatic
    public fun provideOrderHubPushNotificationsEnabledPreference(prefs: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(OrderHubDeviceSettingsModule.provideOrderHubPushNotificationsEnabledPreference(prefs),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
