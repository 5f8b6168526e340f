/*
 * Provides the saved item suggestions preference to the logged-in scope.
 */
package com.squareup.librarylist.itemsuggestions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object ItemSuggestionsPreferencesModule {
  @Provides
  @SavedItemSuggestions
  fun bindSavedItemSuggestionsPreference(@LoggedInSettings rxSharedPreferences: RxSharedPreferences): Preference<Set<String>> {
    // A string set under this key in the logged-in settings, holding the names of suggestions that
    // were saved or deleted.
    return rxSharedPreferences.getStringSet("saved_item_suggestions")
  }
}
