/*
 * Builds the saved applets preference on demand for dependency injection. Each get call pulls
 * RxSharedPreferences from its provider and passes it to the module's provider method. The create
 * method wraps a provider in a new factory, and the static helper can be called without any
 * factory instance.
 */
package com.squareup.customnavigation

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

// Factory for the @Provides method binding the saved applets preference.
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "RedundantVisibilityModifier"]
)
class CustomNavigationAppletsPreferencesModule_BindSavedAppletsPreferenceFactory(
  private val rxSharedPreferences: Provider<RxSharedPreferences>
) : Factory<@JvmSuppressWildcards Preference<List<String>>> {
  /**
   * Asks the provider on every call, so this factory keeps no preference of its own.
   */
  override fun get(): Preference<List<String>> =
      bindSavedAppletsPreference(rxSharedPreferences.get())

  companion object {
    @JvmStatic
    fun create(
      rxSharedPreferences: Provider<RxSharedPreferences>
    ): CustomNavigationAppletsPreferencesModule_BindSavedAppletsPreferenceFactory =
        CustomNavigationAppletsPreferencesModule_BindSavedAppletsPreferenceFactory(rxSharedPreferences)

    // Throws with the message below if the module method returns null, since the binding is not
    // marked nullable.
    @JvmStatic
    fun bindSavedAppletsPreference(rxSharedPreferences: RxSharedPreferences): Preference<List<String>> =
        Preconditions.checkNotNull(
            CustomNavigationAppletsPreferencesModule.bindSavedAppletsPreference(rxSharedPreferences),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
