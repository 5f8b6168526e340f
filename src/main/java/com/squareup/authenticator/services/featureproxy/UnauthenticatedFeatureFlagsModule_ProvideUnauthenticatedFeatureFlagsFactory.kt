/*
 * Builds the stored flag preference for Dagger by taking shared preferences and Gson from their
 * providers on each request and passing them to the module's provider method.
 */
package com.squareup.authenticator.services.featureproxy

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class `UnauthenticatedFeatureFlagsModule_ProvideUnauthenticatedFeatureFlagsFactory`(
  private val preferences: Provider<RxSharedPreferences>,
  private val gson: Provider<Gson>
) : Factory<@JvmSuppressWildcards Preference<Map<String, Boolean>>> {
  /**
   * Nothing is cached here: every get asks both providers again and calls the module method again.
   */
  override fun `get`(): Preference<Map<String, Boolean>> =
      provideUnauthenticatedFeatureFlags(preferences.get(), gson.get())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>, gson: Provider<Gson>):
        `UnauthenticatedFeatureFlagsModule_ProvideUnauthenticatedFeatureFlagsFactory` =
        `UnauthenticatedFeatureFlagsModule_ProvideUnauthenticatedFeatureFlagsFactory`(preferences,
        gson)

    // Throws if the module method returns null, because the binding is declared non-null and
    // consumers rely on that.
    @JvmStatic
    public fun provideUnauthenticatedFeatureFlags(preferences: RxSharedPreferences, gson: Gson):
        Preference<Map<String, Boolean>> =
        Preconditions.checkNotNull(UnauthenticatedFeatureFlagsModule.`provideUnauthenticatedFeatureFlags`(preferences,
        gson), "Cannot return null from a non-@Nullable @Provides method")
  }
}
