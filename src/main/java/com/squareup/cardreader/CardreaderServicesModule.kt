/*
 * Binds each service interface to its @RealService-qualified implementation in the app scope.
 * Anvil's ContributesTo adds this module to the AppScope component.
 */
package com.squareup.cardreader

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.dagger.AppScope
import com.squareup.server.DamagedReaderService
import dagger.Binds
import dagger.Module

@Module @ContributesTo(AppScope::class)
abstract class CardreaderServicesModule {
  /**
   * Every method here is a Binds alias, so Dagger resolves the unqualified type to the qualified
   * instance without writing a factory.
   */
  @Binds abstract fun provideSecureSessionService(
    @RealService service: SecureSessionService
  ): SecureSessionService

  @Binds abstract fun provideDebuggableDamagedReaderService(
    @RealService service: DamagedReaderService
  ): DamagedReaderService

  @Binds abstract fun provideReportCoreDumpService(
    @RealService service: ReportCoredumpService
  ): ReportCoredumpService

  @Binds abstract fun provideFirmwareUpdateService(
    @RealService service: FirmwareUpdateService
  ): FirmwareUpdateService
}
