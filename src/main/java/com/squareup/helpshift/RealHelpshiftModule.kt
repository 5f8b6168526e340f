/*
 * Dagger module for the logged-in scope. It binds HelpshiftService to RealHelpshiftService and
 * HelpshiftHelper to RealHelpshiftHelper, and provides the UseHelpshiftSdk flag.
 */
package com.squareup.helpshift

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
public abstract class RealHelpshiftModule {
  public companion object {
    @Provides
    public fun provideHelpshiftService(
      realHelpshiftService: RealHelpshiftService
    ): HelpshiftService = realHelpshiftService

    @Provides
    @UseHelpshiftSdk
    public fun provideUseHelpshiftSdk(): Boolean = true
  }

  @Binds public abstract fun provideHelpshiftHelper(
    realHelpshiftHelper: RealHelpshiftHelper
  ): HelpshiftHelper
}
