/*
 * Dagger module for the logged-in scope that creates five Retrofit services from the authenticated
 * ServiceCreator, for bill creation, bill listing, refunds, paper-signature batches and payments.
 * It also includes the capture-tender and remove-tender modules, so their bindings come along with
 * it.
 */
package com.squareup.server.tenders

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.bills.BillCreationService
import com.squareup.server.bills.BillListService
import com.squareup.server.papersignature.PaperSignatureBatchService
import com.squareup.server.payment.BillRefundService
import com.squareup.server.payment.PaymentService
import dagger.Module
import dagger.Provides

/**
 * Contributed to LoggedInScope rather than AppScope, so these services are created once per
 * logged-in scope instead of once per app.
 */
@ContributesTo(LoggedInScope::class)
@Module(includes = [ReleaseCaptureTendersModule::class, ReleaseRemoveTenderServiceModule::class])
object ReleaseBillsTenderServicesLoggedInModule {
  /**
   * All five providers have this shape: an interface class goes in, a created service comes out,
   * and it is cached once per logged-in scope.
   */
  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideBillCreationService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): BillCreationService = serviceCreator.create(BillCreationService::class.java)

  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideBillListService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): BillListService = serviceCreator.create(BillListService::class.java)

  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideBillRefundService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): BillRefundService = serviceCreator.create(BillRefundService::class.java)

  @SingleIn(LoggedInScope::class)
  @Provides
  fun providePaperSignatureBatchService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): PaperSignatureBatchService = serviceCreator.create(PaperSignatureBatchService::class.java)

  @SingleIn(LoggedInScope::class)
  @Provides
  fun providePaymentService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): PaymentService = serviceCreator.create(PaymentService::class.java)
}
