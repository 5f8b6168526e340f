/*
 * Provides the Boolean preference that records whether the customize navigation dialog has been
 * shown, stored in the logged-in settings and contributed to the logged-in scope.
 */
package com.squareup.moreappletworkflow

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object CustomNavigationDialogShownPreferenceModule {
  /**
   * Reads false until a value is stored under this key.
   */
  @Provides
  @CustomNavigationDialogShownPreference
  fun provideCustomNavigationDialogShownPreference(
    @LoggedInSettings rxSharedPreferences: RxSharedPreferences
  ): Preference<Boolean> = rxSharedPreferences.getBoolean(
      "custom_navigation_dialog_shown_preference",
      false
  )
}
