/*
 * Supplies a Preference<RatingPromptInfo> for Dagger by passing the RxSharedPreferences and Gson
 * from its two providers to IposHomeLoggedInModule.provideRatingPromptInfoPreference. A null
 * result from the module method is rejected.
 */
package com.squareup.invoices.home

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.invoices.home.ratingcard.RatingPromptInfo
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IposHomeLoggedInModule_ProvideRatingPromptInfoPreferenceFactory(
  private val preferences: Provider<RxSharedPreferences>,
  private val gson: Provider<Gson>
) : Factory<Preference<RatingPromptInfo>> {
  /**
   * Both providers are read and the module method is called again on every get(); nothing is
   * cached in this factory.
   */
  override fun get(): Preference<RatingPromptInfo> =
      provideRatingPromptInfoPreference(preferences.get(), gson.get())

  companion object {
    @JvmStatic
    fun create(
      preferences: Provider<RxSharedPreferences>,
      gson: Provider<Gson>
    ): IposHomeLoggedInModule_ProvideRatingPromptInfoPreferenceFactory =
        IposHomeLoggedInModule_ProvideRatingPromptInfoPreferenceFactory(preferences, gson)

    // Preconditions.checkNotNull throws NullPointerException with the message below if the module
    // returns null.
    @JvmStatic
    fun provideRatingPromptInfoPreference(
      preferences: RxSharedPreferences,
      gson: Gson
    ): Preference<RatingPromptInfo> = Preconditions.checkNotNull(
        IposHomeLoggedInModule.provideRatingPromptInfoPreference(preferences, gson),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
