/*
 * Produces the order creation enabled preference on demand. Each get call pulls
 * RxSharedPreferences from the provider and passes it to the static provider method. That method
 * forwards to the module's provider and rejects a null result, and create wraps a given provider
 * in a new factory.
 */
package com.squareup.ordercreation.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OrderCreationSettingsModule_Companion_ProvideOrderCreationEnabledPreferenceFactory(
  private val prefs: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun `get`(): Preference<Boolean> =
      provideOrderCreationEnabledPreference(prefs.`get`())

  companion object {
    @JvmStatic
    fun create(prefs: Provider<RxSharedPreferences>):
        OrderCreationSettingsModule_Companion_ProvideOrderCreationEnabledPreferenceFactory =
        OrderCreationSettingsModule_Companion_ProvideOrderCreationEnabledPreferenceFactory(prefs)

    // Throws with the given message if the module returns null, because callers rely on getting a
    // non-null preference.
    @JvmStatic
    fun provideOrderCreationEnabledPreference(prefs: RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(
            OrderCreationSettingsModule.provideOrderCreationEnabledPreference(prefs),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
