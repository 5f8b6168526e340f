package com.squareup.invoices

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Handled
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Unhandled
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

@ContributesMultibinding(scope = ActivityScope::class)
class InvoicesClientActionLinkTranslator @Inject constructor() : ClientActionTranslator {
  /**
   * Branch order decides the result: all-invoices and applet actions win first, then view_invoice
   * with a non-empty id, and view_invoice whose id is null or "" falls back to the root URL.
   */
  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse = when {
    clientAction.view_all_invoices != null -> Handled(ROOT_INVOICE_URL)
    clientAction.view_invoices_applet != null -> Handled(ROOT_INVOICE_URL)
    // The non-null assertions hold because hasInvoiceId is true only when both view_invoice and
    // its invoice_id are present.
    hasInvoiceId(clientAction) -> Handled(createViewSingleInvoiceUrlForId(clientAction.view_invoice!!.invoice_id!!))
    clientAction.view_invoice != null -> Handled(ROOT_INVOICE_URL)
    hasOverdueInvoices(clientAction) -> {
      val invoiceIds = getOverdueInvoiceIds(clientAction)
      when (invoiceIds.size) {
        1 -> Handled(createViewSingleInvoiceUrlForId(invoiceIds[0]))
        else -> Handled("$ROOT_INVOICE_URL/outstanding")
      }
    }
    else -> Unhandled
  }

  private fun createViewSingleInvoiceUrlForId(id: String) = id.let { "$ROOT_INVOICE_URL/view/$id" }

  private companion object {
    const val ROOT_INVOICE_URL = "square-register://invoice"
  }
}
