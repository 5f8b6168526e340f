/*
 * Provides a Preference, drawn from the logged-in settings, that stores RatingPromptInfo as a
 * Gson-serialized value under the key "rating-prompt-info".
 */
package com.squareup.invoices.home

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.gson.SimpleGson
import com.squareup.invoices.home.ratingcard.RatingPromptInfo
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.getGsonScalar
import dagger.Module
import dagger.Provides

@Module
object IposHomeLoggedInModule {

  @Provides
  fun provideRatingPromptInfoPreference(
    @LoggedInSettings preferences: RxSharedPreferences,
    @SimpleGson gson: Gson
  ): Preference<RatingPromptInfo> {
    // The default value is a default-constructed RatingPromptInfo, used when nothing has been
    // stored under the key.
    return preferences.getGsonScalar(
        key = "rating-prompt-info",
        gson = gson,
        defaultValue = RatingPromptInfo()
    )
  }
}
