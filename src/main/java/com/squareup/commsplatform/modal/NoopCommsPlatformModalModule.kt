/*
 * Binds the comms platform modal interfaces to their no-op implementations for the logged-in
 * scope, so anything injecting CommsPlatformModalContentRepository or EmptyCarouselFactory
 * receives the empty, inert versions.
 */
package com.squareup.commsplatform.modal

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object NoopCommsPlatformModalModule {

  @Provides
  fun provideCommsPlatformModalContentRepository(
    noopCommsPlatformModalContentRepository: NoopCommsPlatformModalContentRepository
  ): CommsPlatformModalContentRepository =
    noopCommsPlatformModalContentRepository

  @Provides
  fun provideEmptyCarouselFactory(
    noopEmptyCarouselFactory: NoopEmptyCarouselFactory
  ): EmptyCarouselFactory = noopEmptyCarouselFactory
}
