/*
 * Provides the boolean preference that SkipReceiptScreenSetting reads and writes, to the logged-in
 * scope. It is kept in the logged-in settings under the key "skip-receipt-screen" and reads false
 * until something sets it.
 */
package com.squareup.skipreceiptscreen

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class)
@Module
object SkipReceiptScreenSettingModule {
  /** The receipt screen is shown until the seller turns skipping on. */
  @Provides
  @SkipReceiptScreenPreference
  fun provideSkipReceiptScreenPreference(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("skip-receipt-screen", false)
}
