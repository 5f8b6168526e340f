/*
 * Supplies the app-wide Boolean qualified as NativeLoggingEnabled, and it is always false.
 */
package com.squareup.cdx.cardreaders

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreaders.NativeLoggingEnabled
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object ExternalReleaseModule {

  @NativeLoggingEnabled
  @Provides fun provideNativeLoggingEnabled(): Boolean = false
}
