/*
 * Logged-in-scope Dagger module that pulls in the shared setup guide module and binds its
 * visibility, configuration and card controller interfaces to concrete classes. It carries an
 * IncompatibleWithAnvil marker citing multiple bound types, and each binding is a hand-written
 * @Binds method.
 */
package com.squareup.ipossetupguide

import com.squareup.anvil.IncompatibleWithAnvil
import com.squareup.anvil.IncompatibleWithAnvil.Reason.MULTIPLE_BOUND_TYPES
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.setupguide.RealSetupGuideVisibility
import com.squareup.setupguide.SetupGuideCardController
import com.squareup.setupguide.SetupGuideConfiguration
import com.squareup.setupguide.SetupGuideLoggedInModule
import com.squareup.setupguide.SetupGuideVisibility
import dagger.Binds
import dagger.Module

/** Mostly bindings for common LoggedInScope bindings related to setup guide. */
@IncompatibleWithAnvil(MULTIPLE_BOUND_TYPES)
@ContributesTo(LoggedInScope::class)
@Module(includes = [SetupGuideLoggedInModule::class])
internal abstract class IposSetupGuideLoggedInModule {
  /**
   * Visibility uses the shared real implementation rather than an invoices-specific class.
   */
  @Binds
  abstract fun provideSetupGuideVisibility(
    realSetupGuideVisibility: RealSetupGuideVisibility
  ): SetupGuideVisibility

  @Binds
  abstract fun provideSetupGuideConfiguration(
    iposConfig: IposSetupGuideConfiguration
  ): SetupGuideConfiguration

  @Binds
  abstract fun provideSetupGuideCardContoller(
    cardController: IposSetupGuideCardController
  ): SetupGuideCardController
}
