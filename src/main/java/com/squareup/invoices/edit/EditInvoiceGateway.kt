/*
 * Declares the ways to start a new invoice, from the applet, plus or tender flow, or to edit an
 * existing one.
 */
package com.squareup.invoices.edit

import com.squareup.invoice.edit.EditInvoiceContext
import flow.History

interface EditInvoiceGateway {
  fun goToNewInvoiceFromApplet(isRecurring: Boolean)
  fun goToNewInvoiceFromPlus(isRecurring: Boolean)
  fun goToNewInvoiceInTenderFlow()
  /**
   * beforeLaunching, when given, may rewrite the history builder before the edit screen is shown.
   */
  fun goToEditInvoiceInApplet(
    context: EditInvoiceContext,
    beforeLaunching: ((History.Builder) -> History.Builder)? = null
  )
}
