/*
 * Supplies the Dagger binding for the Boolean first-launch preference that SetupGuideResultHandler
 * clears when the guide finishes. get() resolves the RxSharedPreferences provider and passes it to
 * the static provide method. That method delegates to SetupGuideLoggedInModule.Companion and
 * throws with the given message if the module returns null.
 */
package com.squareup.setupguide

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SetupGuideLoggedInModule_Companion_ProvideSetupGuideFirstLaunchPreferenceFactory : Factory<Preference<Boolean>> {
  private val preferences: Provider<RxSharedPreferences>

  public constructor(preferences: Provider<RxSharedPreferences>) {
    this.preferences = preferences
  }

  /**
   * Nothing is cached here, so every get() asks the module again.
   */
  public override fun `get`(): Preference<Boolean> =
      provideSetupGuideFirstLaunchPreference(preferences.get())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>):
        SetupGuideLoggedInModule_Companion_ProvideSetupGuideFirstLaunchPreferenceFactory = SetupGuideLoggedInModule_Companion_ProvideSetupGuideFirstLaunchPreferenceFactory(preferences)

    @JvmStatic
    public fun
        provideSetupGuideFirstLaunchPreference(preferences: RxSharedPreferences): Preference<Boolean>
        =
        Preconditions.checkNotNull(SetupGuideLoggedInModule.Companion.provideSetupGuideFirstLaunchPreference(preferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
