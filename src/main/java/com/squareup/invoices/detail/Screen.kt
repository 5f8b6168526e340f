/*
 * Describes the invoice detail screen as a layer rendering that holds its screen data, plus a
 * bundle of callbacks for each user action on an invoice. The two factory extensions build an
 * EventHandler from either ScreenData.Loaded or MoreScreen by passing displayDetails first and
 * then the event callbacks in the same fixed positional order. Because most callbacks share the
 * type () -> Unit, swapping two arguments in either call would still compile but would wire one
 * action to the wrong handler, so both calls must be kept in step with the create overload they
 * delegate to.
 */
package com.squareup.invoices.detail

import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Being a data class, two Screens are equal exactly when their screenData values are equal.
 */
data class Screen(val screenData: ScreenData) : LayerRendering {
  /**
   * The callbacks are function values, so data-class equality compares them by reference: an
   * Events rebuilt with new lambdas is never equal to the previous one. Only onAttachmentClicked,
   * onContractClicked and onViewFullInvoice take an argument.
   */
  data class Events(
    val onAddPayment: () -> Unit,
    val onArchiveInvoice: () -> Unit,
    val onAttachmentClicked: (String) -> Unit,
    val onCancelInvoice: () -> Unit,
    val onContractClicked: (ContractMetadata) -> Unit,
    val onDeleteDraft: () -> Unit,
    val onDisplayMore: () -> Unit,
    val onDownloadInvoice: () -> Unit,
    val onDuplicateInvoice: () -> Unit,
    val onEditInvoice: () -> Unit,
    val onEndSeries: () -> Unit,
    val onIssueRefund: () -> Unit,
    val onSendReminder: () -> Unit,
    val onShare: () -> Unit,
    val onViewCustomer: () -> Unit,
    val onViewFullInvoice: (String) -> Unit,
    val onViewInSeries: () -> Unit,
    val onViewTimeline: () -> Unit,
    val onViewTransaction: () -> Unit,
    val onUnarchiveInvoice: () -> Unit
  )
}

/**
 * Factory method that can create [EventHandler] from [ScreenData.Loaded].
 */
fun InvoiceDetailEventHandlerFactory.create(screenData: ScreenData.Loaded): EventHandler =
    create(
        screenData.displayDetails,
        screenData.events.onAddPayment,
        screenData.events.onArchiveInvoice,
        screenData.events.onAttachmentClicked,
        screenData.events.onCancelInvoice,
        screenData.events.onContractClicked,
        screenData.events.onDeleteDraft,
        screenData.events.onDisplayMore,
        screenData.events.onDownloadInvoice,
        screenData.events.onDuplicateInvoice,
        screenData.events.onEndSeries,
        screenData.events.onIssueRefund,
        screenData.events.onSendReminder,
        screenData.events.onShare,
        screenData.events.onViewCustomer,
        screenData.events.onViewInSeries,
        screenData.events.onViewTimeline,
        screenData.events.onViewTransaction,
        screenData.events.onUnarchiveInvoice
    )

/**
 * Factory method that can create [EventHandler] from [MoreScreen].
 */
fun InvoiceDetailEventHandlerFactory.create(screen: MoreScreen): EventHandler = create(
    screen.displayDetails,
    screen.events.onAddPayment,
    screen.events.onArchiveInvoice,
    screen.events.onAttachmentClicked,
    screen.events.onCancelInvoice,
    screen.events.onContractClicked,
    screen.events.onDeleteDraft,
    screen.events.onDisplayMore,
    screen.events.onDownloadInvoice,
    screen.events.onDuplicateInvoice,
    screen.events.onEndSeries,
    screen.events.onIssueRefund,
    screen.events.onSendReminder,
    screen.events.onShare,
    screen.events.onViewCustomer,
    screen.events.onViewInSeries,
    screen.events.onViewTimeline,
    screen.events.onViewTransaction,
    screen.events.onUnarchiveInvoice
)
