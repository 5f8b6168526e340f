/*
 * Dagger factory for the saved-cardreaders preference. Each get resolves both providers and calls
 * the module's companion method, which checks that the result is not null. create only stores the
 * providers; nothing is resolved until get is called.
 */
package com.squareup.cdx.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.cardreaders.SavedCardreaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CardreadersModule_Companion_ProvideSavedCardreadersPreferenceFactory(
  private val preferences: Provider<RxSharedPreferences>,
  private val gson: Provider<Gson>,
) : Factory<Preference<SavedCardreaders>> {
  public override fun `get`(): Preference<SavedCardreaders> =
      provideSavedCardreadersPreference(preferences.get(), gson.get())

  public companion object {
    @JvmStatic
    public fun create(
      preferences: Provider<RxSharedPreferences>,
      gson: Provider<Gson>,
    ): CardreadersModule_Companion_ProvideSavedCardreadersPreferenceFactory =
        CardreadersModule_Companion_ProvideSavedCardreadersPreferenceFactory(preferences, gson)

    // A null from the @Provides method fails here with the given message instead of reaching
    // injection sites.
    @JvmStatic
    public fun provideSavedCardreadersPreference(preferences: RxSharedPreferences, gson: Gson):
        Preference<SavedCardreaders> =
        Preconditions.checkNotNull(
            CardreadersModule.provideSavedCardreadersPreference(preferences, gson),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
