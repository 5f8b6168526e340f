/*
 * Wires the production connectivity classes into the app-scope Dagger graph.
 * RealConnectivityMonitor backs ConnectivityMonitor and RealInternetStatusMonitor backs
 * InternetStatusMonitor.
 */
package com.squareup.connectivity

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.internet.InternetStatusMonitor
import com.squareup.internet.RealInternetStatusMonitor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * Binds real implementations for production build variants.
 */
@Module
@ContributesTo(AppScope::class)
abstract class ConnectivityReleaseModule {

  /**
   * Adding the monitor to the ForScope(AppScope) Scoped set gives it that scope's lifecycle
   * callbacks along with the set's other members.
   */
  @Binds @IntoSet
  @ForScope(AppScope::class)
  abstract fun bindRealConnectivityMonitorToAppScoped(
    realConnectivityMonitor: RealConnectivityMonitor
  ): Scoped

  @Binds
  abstract fun bindRealConnectivityMonitor(
    realConnectivityMonitor: RealConnectivityMonitor
  ): ConnectivityMonitor

  @Binds
  abstract fun bindRealInternetStatusMonitor(
    realInternetStatusMonitor: RealInternetStatusMonitor
  ): InternetStatusMonitor
}
