/*
 * Stateless singleton factory for the UseHelpshiftSdk flag. create returns the object itself, and
 * get delegates to the module, which returns true.
 */
package com.squareup.helpshift

import dagger.internal.Factory
import dagger.internal.Preconditions

public object RealHelpshiftModule_Companion_ProvideUseHelpshiftSdkFactory : Factory<Boolean> {
  override fun get(): Boolean = provideUseHelpshiftSdk()

  @JvmStatic
  public fun create(): RealHelpshiftModule_Companion_ProvideUseHelpshiftSdkFactory = this

  @JvmStatic
  public fun provideUseHelpshiftSdk(): Boolean =
      Preconditions.checkNotNull(
          RealHelpshiftModule.provideUseHelpshiftSdk(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
