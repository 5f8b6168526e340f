/*
 * Binds IposHomeApplet as Home and InvoicesPaymentFlowHistoryFactory as PaymentFlowHistoryFactory,
 * so injections of either interface receive these implementations.
 */
package com.squareup.invoices.home

import com.squareup.ui.main.Home
import com.squareup.ui.main.PaymentFlowHistoryFactory
import dagger.Binds
import dagger.Module

@Module
abstract class IposHomeModule {

  @Binds abstract fun bindHome(home: IposHomeApplet): Home

  @Binds
  abstract fun providePaymentFlowHistoryFactory(
    factory: InvoicesPaymentFlowHistoryFactory
  ): PaymentFlowHistoryFactory
}
