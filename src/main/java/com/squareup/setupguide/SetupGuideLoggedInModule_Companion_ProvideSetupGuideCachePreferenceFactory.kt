/*
 * Supplies the Dagger binding for the setup guide's cached map of action item names to statuses.
 * Nothing is built by create(), which only stores the provider. Each get() call pulls an
 * RxSharedPreferences from that provider and passes it to the static provide method. That method
 * delegates to SetupGuideLoggedInModule.Companion and throws with the given message if the module
 * returns null.
 */
package com.squareup.setupguide

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.protos.checklist.common.ActionItemName
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SetupGuideLoggedInModule_Companion_ProvideSetupGuideCachePreferenceFactory : Factory<@JvmSuppressWildcards Preference<Map<ActionItemName, SetupGuideCache.ActionItemStatus>>> {
  private val preferences: Provider<RxSharedPreferences>

  public constructor(preferences: Provider<RxSharedPreferences>) {
    this.preferences = preferences
  }

  /**
   * Resolves the provider on every call, so a fresh preference object is requested each time.
   */
  public override fun `get`(): Preference<Map<ActionItemName, SetupGuideCache.ActionItemStatus>> =
      provideSetupGuideCachePreference(preferences.get())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>):
        SetupGuideLoggedInModule_Companion_ProvideSetupGuideCachePreferenceFactory = SetupGuideLoggedInModule_Companion_ProvideSetupGuideCachePreferenceFactory(preferences)

    @JvmStatic
    public fun
        // Usable without a factory instance when a caller already holds RxSharedPreferences.
        provideSetupGuideCachePreference(preferences: RxSharedPreferences):
        Preference<Map<ActionItemName, SetupGuideCache.ActionItemStatus>> =
        Preconditions.checkNotNull(SetupGuideLoggedInModule.Companion.provideSetupGuideCachePreference(preferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
