/*
 * Every entry point logs its event both to analytics and to the CDP logger, then navigates through
 * goToFirstScreen. Only the editing entry point can skip logging, when no server id is available.
 * Navigation keeps the current history and pushes one new key on top of it. Entry points differ
 * only in the scope type and the destination they pass.
 */
package com.squareup.invoices.edit

import com.squareup.analytics.Analytics
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.analytics.EditInvoice
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.StartNewInvoice
import com.squareup.invoices.analytics.StartNewRecurringInvoice
import com.squareup.invoices.editv2.EditInvoiceScopeV2
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import dagger.Lazy
import flow.Direction
import flow.Flow
import flow.History
import javax.inject.Inject

/**
 * Manages the invoice creation and editing entry points: logs the matching analytics events and
 * pushes either the First Screen (for existing invoices) or a bootstrap screen (for new invoices
 * and series) onto the flow history.
 */
@SingleIn(ActivityScope::class)
class RealEditInvoiceGateway @Inject constructor(
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  lazyFlow: @JvmSuppressWildcards Lazy<Flow>
) : EditInvoiceGateway {
  /**
   * Delegating to the Lazy means the Flow is fetched on first navigation, not when the gateway is
   * built.
   */
  private val flow by lazyFlow

  /**
   * Same logic as the applet entry point; only the scope type passed on differs.
   */
  override fun goToNewInvoiceFromPlus(isRecurring: Boolean) {
    val destination: Destination
    if (isRecurring) {
      analytics.logEvent(StartNewRecurringInvoice)
      invoicesCdpLogger.logInvoicesClickEvent(StartNewRecurringInvoice)
      destination = Destination.CreateSeries
    } else {
      analytics.logEvent(StartNewInvoice)
      invoicesCdpLogger.logInvoicesClickEvent(StartNewInvoice)
      destination = Destination.CreateInvoice
    }

    goToFirstScreen(EditInvoiceScopeV2.Type.EDIT_INVOICE_FROM_PLUS, destination)
  }

  override fun goToNewInvoiceFromApplet(isRecurring: Boolean) {
    val destination: Destination
    if (isRecurring) {
      analytics.logEvent(StartNewRecurringInvoice)
      invoicesCdpLogger.logInvoicesClickEvent(StartNewRecurringInvoice)
      destination = Destination.CreateSeries
    } else {
      analytics.logEvent(StartNewInvoice)
      invoicesCdpLogger.logInvoicesClickEvent(StartNewInvoice)
      destination = Destination.CreateInvoice
    }

    goToFirstScreen(EditInvoiceScopeV2.Type.EDIT_INVOICE_IN_APPLET, destination)
  }

  /**
   * The tender flow offers no recurring option, so it always creates a single invoice.
   */
  override fun goToNewInvoiceInTenderFlow() {
    analytics.logEvent(StartNewInvoice)
    invoicesCdpLogger.logInvoicesClickEvent(StartNewInvoice)

    goToFirstScreen(EditInvoiceScopeV2.Type.EDIT_INVOICE_IN_TENDER, Destination.CreateInvoice)
  }

  override fun goToEditInvoiceInApplet(
    context: EditInvoiceContext,
    beforeLaunching: (History.Builder.() -> History.Builder)?
  ) {
    // Only these three context kinds carry an invoice with a server id. Any other context gets
    // null, which skips the EditInvoice event but still navigates.
    val serverId = when (context) {
      is EditInvoiceContext.EditSingleInvoice -> context.invoiceDisplayDetails.invoice.id_pair.server_id
      is EditInvoiceContext.DraftSingleInvoice -> context.invoiceDisplayDetails.invoice.id_pair.server_id
      is EditInvoiceContext.DuplicatedSingleInvoice -> context.invoiceDisplayDetails.invoice.id_pair.server_id
      else -> null
    }

    serverId?.let {
      val invoice = EditInvoice(it)
      analytics.logEvent(invoice)
      invoicesCdpLogger.logInvoicesClickEvent(invoice)
    }

    goToFirstScreen(EditInvoiceScopeV2.Type.EDIT_INVOICE_IN_APPLET, Destination.EditExisting(context), beforeLaunching)
  }

  private fun goToFirstScreen(
    type: EditInvoiceScopeV2.Type,
    destination: Destination,
    beforeLaunching: (History.Builder.() -> History.Builder)? = null
  ) {
    // The CalculatedKey receives the history as it is when the command runs, so the new screen is
    // pushed over the existing stack. Before the push, beforeLaunching can rewrite that stack;
    // when it is null, the builder is used unchanged.
    flow.set(
        CalculatedKey { history ->
          Command.setHistory(
              history.buildUpon()
                  .let { beforeLaunching?.invoke(it) ?: it }
                  .push(firstScreen(type, destination))
                  .build(),
              Direction.FORWARD
          )
        }
    )
  }

  private fun firstScreen(
    type: EditInvoiceScopeV2.Type,
    destination: Destination
  ): ContainerTreeKey {
    // Editing goes straight to the first edit screen, with a scope built from the type and
    // context. The two create destinations go through the template-selection bootstrap screen,
    // which is given both the type and the destination.
    return when (destination) {
      is Destination.EditExisting -> EditInvoice1Screen(
          EditInvoiceScopeV2.fromType(type, destination.context)
      )

      else -> RealTemplateSelectionWorkflowRunner.BootstrapScreen(
          type,
          destination
      )
    }
  }

  /**
   * The two create objects carry no data. Only EditExisting holds a context, which the first edit
   * screen needs.
   */
  sealed class Destination {
    object CreateInvoice : Destination()
    object CreateSeries : Destination()

    data class EditExisting(val context: EditInvoiceContext) : Destination()
  }
}
