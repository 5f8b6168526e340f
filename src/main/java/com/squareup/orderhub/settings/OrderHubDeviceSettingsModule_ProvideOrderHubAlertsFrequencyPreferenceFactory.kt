/*
 * Dagger factory for the alert frequency preference. On each get it takes RxSharedPreferences from
 * the provider and passes it to the module method, which reads the value through the enum's
 * converter with IMMEDIATELY as the default. A null result from the module fails the static
 * helper's null check.
 */
package com.squareup.orderhub.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OrderHubDeviceSettingsModule_ProvideOrderHubAlertsFrequencyPreferenceFactory(
  private val prefs: Provider<RxSharedPreferences>
) : Factory<Preference<OrderHubAlertsFrequency>> {
  /**
   * Nothing is cached; each get calls the provider and the module method again.
   */
  override fun `get`(): Preference<OrderHubAlertsFrequency> =
      provideOrderHubAlertsFrequencyPreference(prefs.`get`())

  companion object {
    @JvmStatic
    fun create(prefs: Provider<RxSharedPreferences>):
        OrderHubDeviceSettingsModule_ProvideOrderHubAlertsFrequencyPreferenceFactory = OrderHubDeviceSettingsModule_ProvideOrderHubAlertsFrequencyPreferenceFactory(prefs)

    @JvmStatic
    fun provideOrderHubAlertsFrequencyPreference(prefs: RxSharedPreferences):
        Preference<OrderHubAlertsFrequency> =
        Preconditions.checkNotNull(OrderHubDeviceSettingsModule.provideOrderHubAlertsFrequencyPreference(prefs), "Cannot return null from a non-@Nullable @Provides method")
  }
}
