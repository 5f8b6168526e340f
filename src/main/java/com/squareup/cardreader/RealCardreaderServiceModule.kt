/*
 * Provides four server service interfaces for app-wide injection under the RealService qualifier,
 * each created by the ServiceCreator qualified with RetrofitAuthenticated. SingleIn(AppScope)
 * keeps one instance of each per app scope, so create runs once per interface in that scope.
 */
package com.squareup.cardreader

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.DamagedReaderService
import dagger.Module
import dagger.Provides

/**
 * Defines services that can be injected using [RealService] qualifier.
 */
@Module
@ContributesTo(AppScope::class)
object RealCardreaderServiceModule {
  /**
   * create is given the interface's Class object, and the object it returns is what gets bound as
   * SecureSessionService.
   */
  @SingleIn(AppScope::class)
  @RealService
  @Provides
  fun provideRealSecureSessionService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): SecureSessionService = serviceCreator.create(SecureSessionService::class.java)

  @SingleIn(AppScope::class)
  @RealService
  @Provides
  fun provideRealFirmwareUpdateService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): FirmwareUpdateService = serviceCreator.create(FirmwareUpdateService::class.java)

  @SingleIn(AppScope::class)
  @RealService
  @Provides
  fun provideRealDamagedReaderService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): DamagedReaderService = serviceCreator.create(DamagedReaderService::class.java)

  @SingleIn(AppScope::class)
  @RealService
  @Provides
  fun provideReportCoreDumpService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ReportCoredumpService = serviceCreator.create(ReportCoredumpService::class.java)
}
