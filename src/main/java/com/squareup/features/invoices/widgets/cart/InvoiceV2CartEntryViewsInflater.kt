/*
 * Inflates R.layout.invoice_cart_entry_view as the CartEntryView for each cart row, so
 * InvoiceV2CartEntryViewsFactory builds its rows from the invoice layout.
 */
package com.squareup.features.invoices.widgets.cart

import android.content.Context
import com.squareup.features.invoices.widgets.impl.R
import com.squareup.ui.cart.CartEntryView
import com.squareup.ui.cart.CartEntryViewsFactory
import com.squareup.util.Views
import javax.inject.Inject

class InvoiceV2CartEntryViewsInflater @Inject constructor() : CartEntryViewsFactory.CartEntryViewInflater {
    override fun inflate(context: Context): CartEntryView = Views.inflate(context, R.layout.invoice_cart_entry_view)
}
