/*
 * Null-tolerant checks that the link translator uses to read invoice fields from a ClientAction.
 */
package com.squareup.invoices

import com.squareup.protos.client.ClientAction

/**
 * An empty invoice_id counts as absent.
 */
internal fun hasInvoiceId(clientAction: ClientAction) =
  clientAction.view_invoice?.invoice_id?.isNotEmpty() ?: false

internal fun hasOverdueInvoices(clientAction: ClientAction) =
  clientAction.view_overdue_invoices != null

/**
 * A missing list yields an empty list.
 */
internal fun getOverdueInvoiceIds(clientAction: ClientAction): List<String> =
  clientAction.view_overdue_invoices?.invoice_ids ?: emptyList()
