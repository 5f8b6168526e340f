/*
 * A Dagger Factory for the consent-banner interaction Preference. get takes RxSharedPreferences
 * from its Provider and passes it to CommonConsentModule.provideConsentBannerInteractionPref.
 */
package com.squareup.consent

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CommonConsentModule_Companion_ProvideConsentBannerInteractionPrefFactory(
  private val preferences: Provider<RxSharedPreferences>,
) : Factory<Preference<Boolean>> {
  /**
   * Each call asks the provider again and calls the module again, so no result is cached here.
   */
  public override fun `get`(): Preference<Boolean> =
      provideConsentBannerInteractionPref(preferences.get())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>):
        CommonConsentModule_Companion_ProvideConsentBannerInteractionPrefFactory =
        CommonConsentModule_Companion_ProvideConsentBannerInteractionPrefFactory(preferences)

    // If the module returns null, a NullPointerException with this message is thrown, so no
    // consumer of the preference ever receives null.
    @JvmStatic
    public fun provideConsentBannerInteractionPref(preferences: RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(CommonConsentModule.provideConsentBannerInteractionPref(preferences),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
