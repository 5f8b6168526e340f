/*
 * Activity-scope Dagger module that includes the shared setup guide activity module and binds
 * SetupGuideLogger to the invoices logger, which sends every event to both Analytics and the CDP
 * logger.
 */
package com.squareup.ipossetupguide

import com.squareup.anvil.IncompatibleWithAnvil
import com.squareup.anvil.IncompatibleWithAnvil.Reason.MULTIPLE_BOUND_TYPES
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.setupguide.SetupGuideLogger
import com.squareup.setupguide.SetupGuideMainActivityModule
import dagger.Binds
import dagger.Module

@IncompatibleWithAnvil(MULTIPLE_BOUND_TYPES)
@ContributesTo(ActivityScope::class)
@Module(includes = [SetupGuideMainActivityModule::class])
abstract class IposSetupGuideMainActivityModule {
  @Binds
  internal abstract fun provideSetupGuideLogger(
    iposLogger: IposSetupGuideLogger
  ): SetupGuideLogger
}
