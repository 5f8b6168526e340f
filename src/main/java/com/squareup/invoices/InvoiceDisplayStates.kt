package com.squareup.invoices

import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState.DRAFT
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState.OVERDUE
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState.PARTIALLY_PAID
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState.RECURRING
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState.SCHEDULED
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState.UNKNOWN
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState.UNPAID

/** An invoice with a balance still due: unpaid, overdue or partly paid. */
fun isUnpaid(state: DisplayState?): Boolean =
  state == UNPAID || state == OVERDUE || state == PARTIALLY_PAID

/**
 * An invoice that has gone out to its customer. Drafts, scheduled invoices, series and unknown
 * states haven't.
 */
fun isSentOrShared(state: DisplayState?): Boolean =
  state != null && state != UNKNOWN && state != DRAFT && state != SCHEDULED && state != RECURRING
