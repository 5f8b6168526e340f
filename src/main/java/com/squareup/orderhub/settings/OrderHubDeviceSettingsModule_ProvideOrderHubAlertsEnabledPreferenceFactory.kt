/*
 * Dagger factory for the alerts-enabled preference. Each get pulls RxSharedPreferences from its
 * provider and hands it to the module's provider method. The static helper wraps that call in a
 * null check, so a null result fails at once with the given message.
 */
package com.squareup.orderhub.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OrderHubDeviceSettingsModule_ProvideOrderHubAlertsEnabledPreferenceFactory(
  private val prefs: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * Nothing is cached here: every get calls the provider and the module method again.
   */
  override fun `get`(): Preference<Boolean> = provideOrderHubAlertsEnabledPreference(prefs.`get`())

  companion object {
    @JvmStatic
    fun create(prefs: Provider<RxSharedPreferences>):
        OrderHubDeviceSettingsModule_ProvideOrderHubAlertsEnabledPreferenceFactory = OrderHubDeviceSettingsModule_ProvideOrderHubAlertsEnabledPreferenceFactory(prefs)

    @JvmStatic
    fun provideOrderHubAlertsEnabledPreference(prefs: RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(OrderHubDeviceSettingsModule.provideOrderHubAlertsEnabledPreference(prefs), "Cannot return null from a non-@Nullable @Provides method")
  }
}
