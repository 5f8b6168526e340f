/*
 * Dagger factory for the container backgrounds binding. It is a stateless singleton whose get and
 * static provide method call the module's companion provider and throw NullPointerException with
 * the given message if that returns null. create hands back this same object.
 */
package com.squareup.loggedout

import com.squareup.container.ContainerBackgroundsProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

object LoggedOutActivityModule_Companion_ProvideContainerBackgroundsProviderFactory :
    Factory<ContainerBackgroundsProvider> {
  override fun `get`(): ContainerBackgroundsProvider = provideContainerBackgroundsProvider()

  @JvmStatic
  fun create(): LoggedOutActivityModule_Companion_ProvideContainerBackgroundsProviderFactory =
      this

  @JvmStatic
  fun provideContainerBackgroundsProvider(): ContainerBackgroundsProvider =
      Preconditions.checkNotNull(
          LoggedOutActivityModule.provideContainerBackgroundsProvider(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
