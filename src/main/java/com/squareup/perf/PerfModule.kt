/*
 * Wires the tart performance types into the app-scoped graph. It binds TouchMetrics to a single
 * RealTouchMetrics, whose install and uninstall follow the app scope's enter and exit, and
 * registers SendAppStartToAnalytics both as a crash logger and as an app-scope Scoped.
 */
package com.squareup.perf

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.crash.CrashAdditionalLogger
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.MortarScope
import mortar.Scoped
import tart.legacy.AppStart
import tart.legacy.Perfs
import tart.legacy.RealTouchMetrics
import tart.legacy.TouchMetrics

@Module @ContributesTo(AppScope::class)
abstract class PerfModule {
  /**
   * Callers asking for TouchMetrics get the app-scoped RealTouchMetrics from
   * provideRealTouchMetrics.
   */
  @Binds abstract fun bindTouchMetrics(real: RealTouchMetrics): TouchMetrics

  @Binds
  @IntoSet
  abstract fun bindAppStartCrashAdditionalLogger(
    sender: SendAppStartToAnalytics
  ): CrashAdditionalLogger

  @ForScope(AppScope::class)
  @Binds
  @IntoSet
  abstract fun bindSendColdStartToAnalyticsToAppScope(
    sender: SendAppStartToAnalytics
  ): Scoped

  companion object {
    @SingleIn(AppScope::class)
    @Provides
    fun provideRealTouchMetrics(): RealTouchMetrics = RealTouchMetrics()

    @Provides @IntoSet @ForScope(AppScope::class)
    fun installRealTouchMetrics(scoped: RealTouchMetrics): Scoped = object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        scoped.install()
      }

      override fun onExitScope() {
        scoped.uninstall()
      }
    }

    /**
     * Returns the Perfs object itself, and provideAppStart reads its appStart on each request
     * because that binding is unscoped.
     */
    @Provides
    fun providePerfs(): Perfs = Perfs

    @Provides
    fun provideAppStart(perfs: Perfs): AppStart = perfs.appStart
  }
}
