/*
 * Wires the deposit schedule for injection: the settings interface resolves to
 * RealDepositScheduleSettings, and the service is built by the ServiceCreator qualified as
 * RetrofitAuthenticated.
 */
package com.squareup.depositschedule

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The deposit schedule settings and their service. */
@Module
abstract class DepositScheduleModule {
  @Binds abstract fun bindDepositScheduleSettings(
    settings: RealDepositScheduleSettings
  ): DepositScheduleSettings

  companion object {
    /**
     * Sits in the companion object so that Dagger sees a static provider next to the abstract
     * binding.
     */
    @Provides
    fun provideDepositScheduleService(
      @RetrofitAuthenticated serviceCreator: ServiceCreator
    ): DepositScheduleService = serviceCreator.create(DepositScheduleService::class.java)
  }
}
