/*
 * Binds the real instant deposit runner, instrument-changed workflow and view builder to their
 * interfaces. Creates InstantDepositsService from the authenticated ServiceCreator.
 */
package com.squareup.instantdeposit

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import dagger.Binds
import dagger.Module
import dagger.Provides

/** Instant deposits: the runner, the instrument-changed workflow and view, and their service. */
@Module
abstract class InstantDepositModule {
  @Binds abstract fun bindInstantDepositRunner(runner: RealInstantDepositRunner): InstantDepositRunner

  @Binds abstract fun bindInstrumentChangedWorkflow(
    workflow: RealInstrumentChangedWorkflow
  ): InstrumentChangedWorkflow

  @Binds abstract fun bindInstrumentChangedViewBuilder(
    viewBuilder: RealInstrumentChangedViewBuilder
  ): InstrumentChangedViewBuilder

  companion object {
    /**
     * Unscoped, so each injection creates a new service through the creator.
     */
    @Provides
    fun provideInstantDepositsService(
      @RetrofitAuthenticated serviceCreator: ServiceCreator
    ): InstantDepositsService = serviceCreator.create(InstantDepositsService::class.java)
  }
}
