/*
 * Holds the invoice whose payment amount is being chosen, and can be parcelled with saved state.
 */
package com.squareup.invoices.ui.payinvoice

import android.os.Parcelable
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoicePaymentAmountProps(val invoice: InvoiceDisplayDetails) : Parcelable
