/*
 * Supplies the Dagger binding for the Boolean preference recording whether the setup guide was
 * dismissed. create() only stores the RxSharedPreferences provider. Each get() call resolves that
 * provider and hands the result to the static method, which delegates to
 * SetupGuideLoggedInModule.Companion and rejects a null return with the given message.
 */
package com.squareup.setupguide

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SetupGuideLoggedInModule_Companion_ProvideSetupGuideDismissedPreferenceFactory : Factory<Preference<Boolean>> {
  private val preferences: Provider<RxSharedPreferences>

  public constructor(preferences: Provider<RxSharedPreferences>) {
    this.preferences = preferences
  }

  /**
   * Each call builds a preference object from the provider's current value.
   */
  public override fun `get`(): Preference<Boolean> =
      provideSetupGuideDismissedPreference(preferences.get())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>):
        SetupGuideLoggedInModule_Companion_ProvideSetupGuideDismissedPreferenceFactory = SetupGuideLoggedInModule_Companion_ProvideSetupGuideDismissedPreferenceFactory(preferences)

    @JvmStatic
    public fun
        provideSetupGuideDismissedPreference(preferences: RxSharedPreferences): Preference<Boolean>
        =
        Preconditions.checkNotNull(SetupGuideLoggedInModule.Companion.provideSetupGuideDismissedPreference(preferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
