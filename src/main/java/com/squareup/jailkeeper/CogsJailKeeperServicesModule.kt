/*
 * Contributes an empty set to the JailKeeperService multibinding, so CogsJailKeeper can still be
 * injected when no other module adds services.
 */
package com.squareup.jailkeeper

import com.squareup.jailkeeper.services.JailKeeperService
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object CogsJailKeeperServicesModule {
  @Provides
  @ElementsIntoSet
  fun provideNoJailKeeperServices(): Set<JailKeeperService> {
    return setOf()
  }
}
