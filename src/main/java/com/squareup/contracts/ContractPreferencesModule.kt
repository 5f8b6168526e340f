/*
 * Supplies, in the logged-in scope, a Boolean preference qualified as ShowDashboardPrompt, backed
 * by the logged-in settings store.
 */
package com.squareup.contracts

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.contracts.selection.ShowDashboardPrompt
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object ContractPreferencesModule {
  @Provides
  @ShowDashboardPrompt
  fun provideShowDashboardPromptPreference(@LoggedInSettings preferences: RxSharedPreferences):
      Preference<Boolean> {
    // A key that has never been written reads as true, so the preference stays true until false is
    // stored under this key.
    return preferences.getBoolean("show_contracts_dashboard_prompt", true)
  }
}
