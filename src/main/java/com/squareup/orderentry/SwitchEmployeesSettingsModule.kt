/*
 * Provides the two logged-in settings behind the tooltip, both read from the logged-in
 * RxSharedPreferences: the set of tokens that have already seen it, and its enable switch.
 */
package com.squareup.orderentry

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.orderentry.SwitchEmployeesTooltipEnabled.ENABLED
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.StringSetPreferenceAdapter
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object SwitchEmployeesSettingsModule {

  @SingleIn(LoggedInScope::class)
  @Provides
  @SwitchEmployeesSeen
  fun provideSwitchEmployeesSetting(
    @LoggedInSettings prefs: RxSharedPreferences,
    adapter: StringSetPreferenceAdapter
  ): Preference<Set<String>> {
    // Defaults to an empty set, so when nothing is stored every employee counts as unseen.
    return prefs.getObject("switch-employees-seen", emptySet(), adapter)
  }

  /**
   * Unscoped, so each injection calls this provider again, but every call uses the same key and
   * defaults to ENABLED when nothing is stored.
   */
  @Provides
  fun provideSwitchEmployeesTooltipStatus(
    @LoggedInSettings prefs: RxSharedPreferences
  ): Preference<SwitchEmployeesTooltipEnabled> {
    return prefs.getEnum(
        "switch-employees-tooltip-status",
        ENABLED,
        SwitchEmployeesTooltipEnabled::class.java
    )
  }
}
