/*
 * Supplies the logged-in user's saved applet list as a reactive preference, stored under one key
 * in the logged-in shared preferences.
 */
package com.squareup.customnavigation

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.ListPreferenceAdapter
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object CustomNavigationAppletsPreferencesModule {

  @SavedAppletsPreference
  @Provides
  fun bindSavedAppletsPreference(
    @LoggedInSettings rxSharedPreferences: RxSharedPreferences
  ): Preference<List<String>> {
    // Yields an empty list until something is saved; the Gson-backed adapter converts the list to
    // and from its stored form.
    return rxSharedPreferences.getObject(
      "saved_applet_preference",
      emptyList(),
      ListPreferenceAdapter(Gson())
    )
  }
}
