/*
 * Dagger subcomponent for the invoices applet, created through
 * ParentComponent.invoicesAppletScope() and filled from InvoicesAppletScopeModule. By extending
 * the listed ParentComponent interfaces it acts as parent for the cancel, payment-amount,
 * file-attachment, contracts-preview, timeline, reminder and history runners and screens, plus the
 * CRM and refund scopes. It also exposes the bottom dialog coordinator, member injection for
 * CartEntryView, and factory methods for the child components of the detail, history, filter and
 * bill-history screens.
 */
package com.squareup.invoices

import com.squareup.dagger.SingleIn
import com.squareup.invoices.history.InvoiceHistoryWorkflowRunner
import com.squareup.invoices.ui.CancelInvoiceScreen
import com.squareup.invoices.ui.InvoiceActionBottomDialog
import com.squareup.invoices.ui.InvoiceActionBottomDialogCoordinator
import com.squareup.invoices.ui.InvoiceContractsPreviewWorkflowRunner
import com.squareup.invoices.ui.InvoiceDetailScreen
import com.squareup.invoices.ui.InvoiceFilterMasterScreen
import com.squareup.invoices.ui.InvoiceHistoryScreen
import com.squareup.invoices.ui.InvoicesAppletConfirmationScreen
import com.squareup.invoices.ui.InvoicesAppletScope
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceWorkflowRunner
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflowRunner
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflowRunner
import com.squareup.invoices.ui.timeline.InvoiceTimelineWorkflowRunner
import com.squareup.ui.activity.IssueRefundScope
import com.squareup.ui.cart.CartEntryView
import com.squareup.ui.crm.flow.CrmScope
import dagger.Subcomponent

/**
 * Bindings marked SingleIn(InvoicesAppletScope) get one instance per instance of this component,
 * so they are discarded and rebuilt whenever a new applet-scope component is created.
 */
@SingleIn(InvoicesAppletScope::class)
@Subcomponent(modules = [InvoicesAppletScopeModule::class])
internal interface InvoicesAppletScopeComponent : InvoicesAppletScope.Component,
  CancelInvoiceWorkflowRunner.ParentComponent,
  CancelInvoiceScreen.ParentComponent,
  CrmScope.ParentInvoicesAppletScopeComponent,
  IssueRefundScope.ParentComponent,
  InvoiceActionBottomDialog.ParentComponent,
  InvoicesAppletConfirmationScreen.ParentComponent,
  InvoicePaymentAmountWorkflowRunner.ParentComponent,
  InvoiceFileAttachmentWorkflowRunner.ParentComponent,
  InvoiceContractsPreviewWorkflowRunner.ParentComponent,
  InvoiceTimelineWorkflowRunner.ParentComponent,
  InvoiceTimelineScreen.ParentComponent,
  SendInvoiceReminderWorkflowRunner.ParentComponent,
  InvoiceHistoryWorkflowRunner.ParentComponent {

  fun bottomDialogCoordinator(): InvoiceActionBottomDialogCoordinator

  /**
   * Member injection: fills the view's injectable fields from this graph, and must run before the
   * view reads them.
   */
  fun inject(view: CartEntryView)

  /**
   * Each child-component accessor builds a new child instance on every call; it inherits this
   * component's bindings.
   */
  fun invoiceBillHistoryScope(): RealInvoiceBillHistoryScopeComponent

  fun invoiceDetailScreen(): InvoiceDetailScreen.Component

  fun invoiceHistoryScreen(): InvoiceHistoryScreen.Component

  fun invoiceFilterMasterScreen(): InvoiceFilterMasterScreen.Component
}
