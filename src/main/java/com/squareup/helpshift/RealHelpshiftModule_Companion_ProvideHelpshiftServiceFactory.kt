/*
 * Factory for HelpshiftService. create only wraps the provider it is given. Each get takes a
 * RealHelpshiftService from that provider and passes it through the module's provide method, so
 * the object's lifetime is whatever that provider gives.
 */
package com.squareup.helpshift

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class RealHelpshiftModule_Companion_ProvideHelpshiftServiceFactory(private val realHelpshiftService: Provider<RealHelpshiftService>) :
    Factory<HelpshiftService> {
  override fun get(): HelpshiftService =
      provideHelpshiftService(realHelpshiftService.get())

  public companion object {
    @JvmStatic
    public fun create(realHelpshiftService: Provider<RealHelpshiftService>):
        RealHelpshiftModule_Companion_ProvideHelpshiftServiceFactory =
        RealHelpshiftModule_Companion_ProvideHelpshiftServiceFactory(realHelpshiftService)

    @JvmStatic
    public fun provideHelpshiftService(realHelpshiftService: RealHelpshiftService): HelpshiftService =
        Preconditions.checkNotNull(
            RealHelpshiftModule.provideHelpshiftService(realHelpshiftService),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
