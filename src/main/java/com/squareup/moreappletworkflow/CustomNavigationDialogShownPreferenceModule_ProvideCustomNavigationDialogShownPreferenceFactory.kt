/*
 * Wraps the module's preference provider in a Dagger factory, whose get resolves the injected
 * RxSharedPreferences and passes it to the static provide method, which calls the module.
 */
package com.squareup.moreappletworkflow

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CustomNavigationDialogShownPreferenceModule_ProvideCustomNavigationDialogShownPreferenceFactory(
  private val rxSharedPreferences: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * The RxSharedPreferences provider is queried on every call, and nothing is cached here.
   */
  override fun get(): Preference<Boolean> =
      provideCustomNavigationDialogShownPreference(rxSharedPreferences.get())

  companion object {
    @JvmStatic
    fun create(rxSharedPreferences: Provider<RxSharedPreferences>):
        CustomNavigationDialogShownPreferenceModule_ProvideCustomNavigationDialogShownPreferenceFactory =
        CustomNavigationDialogShownPreferenceModule_ProvideCustomNavigationDialogShownPreferenceFactory(rxSharedPreferences)

    // Preconditions.checkNotNull throws with the given message if the module returns null, so
    // callers always receive a non-null Preference.
    @JvmStatic
    fun provideCustomNavigationDialogShownPreference(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(
            CustomNavigationDialogShownPreferenceModule.provideCustomNavigationDialogShownPreference(rxSharedPreferences),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
