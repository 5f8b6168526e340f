package com.squareup.disputes

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * Provides a singleton [RealHandlesDisputes] implementation of [HandlesDisputes].
 */
@Module
abstract class RealHandlesDisputesModule {

  @Binds
  abstract fun bindHandlesDisputes(impl: RealHandlesDisputes): HandlesDisputes

  /**
   * Binds the same instance as Scoped for the logged-in scope, so onExitScope runs when that scope
   * ends.
   */
  @Binds
  @IntoSet
  @ForScope(LoggedInScope::class)
  abstract fun bindHandlesDisputesIntoLoginScope(
    impl: RealHandlesDisputes
  ): Scoped

  companion object {

    /**
     * Persists the last time the seller saw the disputes report.
     * Used to determine if the disputes notification should be shown.
     */
    @Provides @LastSeenDisputesReport
    fun provideLastSeenDisputesReport(
      @LoggedInSettings rxPrefs: RxSharedPreferences
    ): Preference<Long> {
      // The default of 0 makes a never-opened report count as older than a day.
      return rxPrefs.getLong("lastSeenDisputesReport", 0)
    }

    /**
     * Persists the last time the seller closed the disputes popup.
     * Used to determine if disputes popup should be shown.
     */
    @Provides @LastSeenDisputesPopup
    fun provideLastSeenDisputesPopup(
      @LoggedInSettings rxPrefs: RxSharedPreferences
    ): Preference<Long> {
      return rxPrefs.getLong("lastSeenDisputesPopup", 0)
    }
  }
}
