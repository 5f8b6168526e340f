package com.squareup.orderhub.settings

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import javax.inject.Inject

/**
 * Provides a preference for whether to show quick actions or not, stored in the
 * logged-in settings and disabled by default.
 */
@ContributesBinding(LoggedInScope::class)
class RealQuickActionsPreference @Inject constructor(
  @LoggedInSettings prefs: RxSharedPreferences
) : QuickActionsPreference {

  /**
   * Renaming the key orphans stored values. An unset key reads as false.
   */
  val preference = prefs.getBoolean("orderhub-quick-actions-enabled", false)
  /**
   * distinctUntilChanged drops repeats, so calling set(true) twice notifies once.
   */
  override val preferenceUpdated = preference.asObservable()
      .distinctUntilChanged()

  override fun isEnabled() = preference.get()

  override fun set(newValue: Boolean) = preference.set(newValue)
}
