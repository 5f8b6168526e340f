/*
 * Binds three implementations into the Scoped set qualified with ForScope(AppScope::class): the
 * warm-start sender, the frozen-frame reporter and the navigation tracker. @IntoSet adds each to
 * the multibound set, and @Binds needs no body because the argument itself is returned.
 */
package com.squareup.perf

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
@ContributesTo(AppScope::class)
abstract class PosPerfModule {
  @Binds @IntoSet @ForScope(AppScope::class)
  abstract fun bindSendWarmStartToAnalyticsToAppScope(sender: SendWarmStartToAnalytics): Scoped
  @Binds @IntoSet @ForScope(AppScope::class)
  abstract fun bindFrozenFrameOnTouchReporterToAppScope(reporter: FrozenFrameOnTouchReporter): Scoped
  @Binds @IntoSet @ForScope(AppScope::class)
  abstract fun bindTrackFirstNavigationForAppStartToAppScope(sender: PerfNavigationTracker): Scoped
}
