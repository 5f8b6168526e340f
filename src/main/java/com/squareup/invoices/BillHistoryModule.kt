/*
 * Dagger bindings for the invoice bill history scope, where InvoiceBillHistoryScopeRunner serves
 * as both the activity card presenter runner and the bill history detail screen controller.
 */
package com.squareup.invoices

import com.squareup.activity.AbstractActivityCardPresenter
import com.squareup.dagger.SingleIn
import com.squareup.invoices.ui.BillHistoryDetailScreen
import com.squareup.invoices.ui.InvoiceBillHistoryScope
import com.squareup.invoices.ui.InvoiceBillHistoryScopeRunner
import com.squareup.ui.activity.billhistory.RealTenderWithCustomerInfoCache
import com.squareup.ui.activity.billhistory.TenderWithCustomerInfoCache
import dagger.Binds
import dagger.Module

@Module
abstract class BillHistoryModule {

  @Binds
  abstract fun provideBillHistoryController(
    scopeRunner: InvoiceBillHistoryScopeRunner
  ): AbstractActivityCardPresenter.Runner

  @Binds
  abstract fun provideBillHistoryCardController(
    scopeRunner: InvoiceBillHistoryScopeRunner
  ): BillHistoryDetailScreen.Controller

  /**
   * Scoped with SingleIn, so every request within one InvoiceBillHistoryScope shares a single
   * RealTenderWithCustomerInfoCache.
   */
  @Binds @SingleIn(InvoiceBillHistoryScope::class) abstract fun provideTenderWithCustomerInfoCache(
    cache: RealTenderWithCustomerInfoCache
  ): TenderWithCustomerInfoCache
}
