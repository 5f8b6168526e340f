/*
 * Factory that supplies the estimates-banner preference to the graph by resolving the
 * RxSharedPreferences provider and passing it to InvoicesAppletModule's provider method.
 */
package com.squareup.invoices

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class InvoicesAppletModule_ProvideShowEstimatesBannerPreferenceFactory(
  private val preferences: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * The provider is resolved on every call and nothing is cached here, so each get builds a fresh
   * Preference wrapper.
   */
  override fun `get`(): Preference<Boolean> =
      provideShowEstimatesBannerPreference(preferences.`get`())

  companion object {
    @JvmStatic
    fun create(preferences: Provider<RxSharedPreferences>):
        InvoicesAppletModule_ProvideShowEstimatesBannerPreferenceFactory =
        InvoicesAppletModule_ProvideShowEstimatesBannerPreferenceFactory(preferences)

    @JvmStatic
    fun provideShowEstimatesBannerPreference(preferences: RxSharedPreferences): Preference<Boolean>
        {
      // Fails with a NullPointerException carrying this message if the module method ever returns
      // null.
      return Preconditions.checkNotNull(
          InvoicesAppletModule.provideShowEstimatesBannerPreference(preferences),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
