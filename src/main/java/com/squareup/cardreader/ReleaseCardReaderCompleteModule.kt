/*
 * A Dagger module contributed to AppScope that pulls in the shared card reader module and the Prod
 * variants of the BLE and global card reader modules, then binds concrete implementations to the
 * interfaces they serve.
 */
package com.squareup.cardreader

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreader.ble.BleAutoConnector
import com.squareup.cardreader.ble.GlobalBleModule
import com.squareup.cardreader.ble.RealBleAutoConnector
import com.squareup.cardreader.dagger.CardReaderCompleteModule
import com.squareup.cardreaders.AppReaderSessionTracker
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.log.ReaderSessionIds
import com.squareup.log.ReaderSessionTracker
import com.squareup.logging.SwipeEventLogger
import com.squareup.swipe.AnalyticsSwipeEventLogger
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@ContributesTo(AppScope::class)
@Module(
  includes = [
    CardReaderCompleteModule::class, GlobalBleModule.Prod::class, GlobalCardReaderModule.Prod::class
  ]
)
abstract class ReleaseCardReaderCompleteModule {
  /**
   * AppReaderSessionTracker joins the ForScope(AppScope)-qualified set of mortar Scoped objects
   * rather than being bound as a single value, so it sits alongside other Scoped entries for that
   * scope.
   */
  @Binds
  @IntoSet
  @ForScope(AppScope::class)
  internal abstract fun provideAppReaderSessionTracker(
    readerSessionTracker: AppReaderSessionTracker
  ): Scoped

  @Binds
  abstract fun provideBleAutoConnector(connected: RealBleAutoConnector): BleAutoConnector

  /**
   * ReaderSessionIds itself serves as the ReaderSessionTracker implementation.
   */
  @Binds
  abstract fun provideReaderSessionTracker(
    readerSessionId: ReaderSessionIds
  ): ReaderSessionTracker

  @Binds
  abstract fun provideSwipeEventLogger(logger: AnalyticsSwipeEventLogger): SwipeEventLogger
}
