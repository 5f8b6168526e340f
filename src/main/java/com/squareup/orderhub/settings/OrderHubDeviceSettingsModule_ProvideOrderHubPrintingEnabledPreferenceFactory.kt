/*
 * Supplies the OrderHub printing-enabled Boolean preference for injection: get() takes the current
 * RxSharedPreferences from the injected provider and passes it to the static provide method, which
 * delegates to OrderHubDeviceSettingsModule and checks the result for null.
 */
package com.squareup.orderhub.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class OrderHubDeviceSettingsModule_ProvideOrderHubPrintingEnabledPreferenceFactory(
  private val prefs: Provider<RxSharedPreferences>,
) : Factory<Preference<Boolean>> {
  public override fun `get`(): Preference<Boolean> =
      provideOrderHubPrintingEnabledPreference(prefs.get())

  public companion object {
    @JvmStatic
    public fun create(prefs: Provider<RxSharedPreferences>):
        OrderHubDeviceSettingsModule_ProvideOrderHubPrintingEnabledPreferenceFactory =
        OrderHubDeviceSettingsModule_ProvideOrderHubPrintingEnabledPreferenceFactory(prefs)

    // This method is static, so a caller that already holds an RxSharedPreferences can use it
    // without a factory instance; a null from the module throws NullPointerException with the
    // message below.
    @JvmStatic
    public fun provideOrderHubPrintingEnabledPreference(prefs: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(OrderHubDeviceSettingsModule.provideOrderHubPrintingEnabledPreference(prefs),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
