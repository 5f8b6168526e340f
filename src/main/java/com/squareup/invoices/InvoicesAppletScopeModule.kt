/*
 * Binds interfaces to implementations for the invoices applet scope: the refund helper goes to
 * RealInvoicesTransactionsHistoryRefundHelper and six runner or result-handler interfaces go to
 * InvoicesAppletScopeRunner. As Binds methods they have no bodies and run no code; Dagger treats
 * each return type as an alias for its parameter type.
 */
package com.squareup.invoices

import com.squareup.invoices.ui.CancelInvoiceScreen
import com.squareup.invoices.ui.InvoiceActionBottomDialog
import com.squareup.invoices.ui.InvoicesAppletConfirmationScreen
import com.squareup.invoices.ui.InvoicesAppletScopeRunner
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountResultHandler
import com.squareup.ui.activity.TransactionsHistoryRefundHelper
import dagger.Binds
import dagger.Module

@Module
abstract class InvoicesAppletScopeModule {

  /**
   * Anything in this scope that requests TransactionsHistoryRefundHelper, such as the issue-refund
   * scope, gets the invoices implementation; the graph must also know how to build that
   * implementation.
   */
  @Binds
  abstract fun provideTransactionsHistoryRefundHelper(
    realInvoicesTransactionsHistoryRefundHelper: RealInvoicesTransactionsHistoryRefundHelper
  ): TransactionsHistoryRefundHelper

  /**
   * These six interfaces all resolve to InvoicesAppletScopeRunner, so it must keep implementing
   * each one. Whether they share one instance depends on that class's scoping.
   */
  @Binds
  abstract fun providePaymentAmountResultHandler(
    invoicesAppletScopeRunner: InvoicesAppletScopeRunner
  ): InvoicePaymentAmountResultHandler

  @Binds
  abstract fun provideFileAttachmentResultHandler(
    invoicesAppletScopeRunner: InvoicesAppletScopeRunner
  ): InvoiceFileAttachmentResultHandler

  @Binds
  abstract fun provideBottomDialogRunner(
    invoicesAppletScopeRunner: InvoicesAppletScopeRunner
  ): InvoiceActionBottomDialog.Runner

  @Binds
  abstract fun provideConfirmationRunner(
    invoicesAppletScopeRunner: InvoicesAppletScopeRunner
  ): InvoicesAppletConfirmationScreen.Runner

  @Binds
  abstract fun provideTimelineRunner(
    invoicesAppletScopeRunner: InvoicesAppletScopeRunner
  ): InvoiceTimelineScreen.Runner

  /**
   * Removing any of these bindings leaves its interface without a binding, and every component
   * that requests it fails to build.
   */
  @Binds
  abstract fun provideCancelRunner(
    invoicesAppletScopeRunner: InvoicesAppletScopeRunner
  ): CancelInvoiceScreen.Runner
}
