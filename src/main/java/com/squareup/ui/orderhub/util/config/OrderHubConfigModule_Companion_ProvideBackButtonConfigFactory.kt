/*
 * Dagger factory for OrderHubBackButtonConfig. get delegates to the static
 * provideBackButtonConfig, which calls the module companion's provider and passes its result
 * through checkNotNull. A null result therefore fails at once with a NullPointerException carrying
 * the given message.
 */
package com.squareup.ui.orderhub.util.config

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object OrderHubConfigModule_Companion_ProvideBackButtonConfigFactory :
    Factory<OrderHubBackButtonConfig> {
  /**
   * Each call asks the module's provider again and does not cache the result.
   */
  public override fun `get`(): OrderHubBackButtonConfig = provideBackButtonConfig()

  @JvmStatic
  public fun create(): OrderHubConfigModule_Companion_ProvideBackButtonConfigFactory =
      OrderHubConfigModule_Companion_ProvideBackButtonConfigFactory

  @JvmStatic
  public fun provideBackButtonConfig(): OrderHubBackButtonConfig =
      Preconditions.checkNotNull(
          OrderHubConfigModule.Companion.provideBackButtonConfig(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
