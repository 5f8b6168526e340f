/*
 * Dagger factory that supplies the empty JailKeeperService set from CogsJailKeeperServicesModule.
 * Because it is a singleton object, create returns that same instance. get delegates to the static
 * provider, which checks the module's result for null and fails with the given message if it is
 * null.
 */
package com.squareup.jailkeeper

import com.squareup.jailkeeper.services.JailKeeperService
import dagger.internal.Factory
import dagger.internal.Preconditions

public object CogsJailKeeperServicesModule_ProvideNoJailKeeperServicesFactory : Factory<Set<JailKeeperService>> {
  public override fun `get`(): Set<JailKeeperService> = provideNoJailKeeperServices()

  @JvmStatic
  public fun create(): CogsJailKeeperServicesModule_ProvideNoJailKeeperServicesFactory = this

  @JvmStatic
  public fun provideNoJailKeeperServices(): Set<JailKeeperService> =
      Preconditions.checkNotNull(CogsJailKeeperServicesModule.provideNoJailKeeperServices(), "Cannot return null from a non-@Nullable @Provides method")
}
