/*
 * Dagger subcomponent for the invoice bill history scope, built with BillHistoryModule and also
 * carrying the paper signature shared scope. It hands out the child components for the issue
 * receipt and bill history detail screens, as well as the scope's runner.
 */
package com.squareup.invoices

import com.squareup.dagger.SingleIn
import com.squareup.invoices.ui.BillHistoryDetailScreen
import com.squareup.invoices.ui.InvoiceBillHistoryScope
import com.squareup.invoices.ui.InvoiceBillHistoryScopeRunner
import com.squareup.papersignature.PaperSignature
import com.squareup.ui.activity.IssueReceiptScreen
import dagger.Subcomponent

@SingleIn(InvoiceBillHistoryScope::class)
@PaperSignature.SharedScope
@Subcomponent(modules = [BillHistoryModule::class])
interface RealInvoiceBillHistoryScopeComponent : InvoiceBillHistoryScope.Component {

  fun issueReceiptScreen(): IssueReceiptScreen.Component

  fun billHistoryDetailForInvoiceScreen(): BillHistoryDetailScreen.Component

  fun invoiceBillHistoryScopeRunner(): InvoiceBillHistoryScopeRunner
}
