/*
 * Binds LockScreenMonitor to RealLockScreenMonitor for Dagger injection.
 */
package com.squareup.permissions.ui

import dagger.Binds
import dagger.Module

@Module
abstract class LockScreenMonitorModule {
  @Binds abstract fun bindLockScreenMonitor(monitor: RealLockScreenMonitor): LockScreenMonitor
}
