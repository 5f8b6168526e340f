/*
 * Binds app-scoped card reader collaborators from other packages: the real BLE lock, a mag swipe
 * failure filter that never filters, the None SPE restart checker, and a fixed set of supported
 * readers.
 */
package com.squareup.cdx.cardreaders

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreader.MagSwipeFailureFilter
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.cardreader.ble.lock.RealBleLock
import com.squareup.cardreader.squid.common.SpeRestartChecker
import com.squareup.cardreaders.SupportedCardreaders
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
abstract class ExternalModule {

  @Binds
  abstract fun provideBleLock(lock: RealBleLock): BleLock

  @Binds
  abstract fun provideMagSwipeFailureFilter(
    magSwipeFailureFilter: MagSwipeFailureFilter.NeverFilterMagSwipeFailures
  ): MagSwipeFailureFilter

  companion object {

    @Provides
    fun speRestartChecker(): SpeRestartChecker = SpeRestartChecker.None()

    /**
     * Five positional flags: the first two are true and the other three false. What each one means
     * depends on SupportedCardreaders' parameter order.
     */
    @Provides
    fun providesSupportedReaders(): SupportedCardreaders =
      SupportedCardreaders(
          true,
          true,
          false,
          false,
          false
      )
  }
}
