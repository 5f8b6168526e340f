/*
 * Contributes three app-scoped bindings that do nothing: two interface objects that override no
 * members, and a headset listener that ignores its argument.
 */
package com.squareup.cdx.cardreaders

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreader.CardReaderOracleInitializer
import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.dagger.AppScope
import com.squareup.wavpool.swipe.Headset
import dagger.Module
import dagger.Provides

@Module @ContributesTo(AppScope::class)
object RealCardreadersAppModule {
  /**
   * An empty object body compiles only if every member of the interface has a default, so callers
   * get only those defaults.
   */
  @Provides fun provideLegacyDelegate(): LegacyDelegateProvider = object : LegacyDelegateProvider {}
  @Provides fun provideNoOpOracleInitializer(): CardReaderOracleInitializer = object : CardReaderOracleInitializer {}
  @Provides fun provideHeadsetListener(): Headset.Listener = Headset.Listener { _ -> }
}
