/*
 * Builds the action bar's title and formatted amount for the edit invoice screen. The title
 * depends on whether the invoice is new, whether it is recurring, and whether a series is being
 * edited. The amount comes from the injected Money formatter.
 */
package com.squareup.invoices.editv2.actionbar

import com.squareup.features.invoices.R
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Data shown in the edit invoice action bar: a title and the formatted invoice amount.
 */
data class EditInvoiceV2ActionBarData(
  val title: String,
  val formattedAmount: CharSequence
) {
  class Factory @Inject constructor(
    private val res: Res,
    private val moneyFormatter: Formatter<Money>
  ) {
    fun create(
      invoiceAmount: Money,
      editInvoiceContext: EditInvoiceContext,
      isWorkingInvoiceRecurring: Boolean
    ): EditInvoiceV2ActionBarData {
      // The new-invoice branch is checked first, so isEditingSeries only matters for existing
      // invoices, and isWorkingInvoiceRecurring only matters for new ones.
      val title = when {
        editInvoiceContext.isNew -> {
          if (isWorkingInvoiceRecurring) {
            res.getString(R.string.invoice_edit_new_recurring_series)
          } else {
            res.getString(R.string.invoice_edit_new_invoice)
          }
        }

        editInvoiceContext.isEditingSeries -> {
          res.getString(R.string.invoice_edit_recurring_series)
        }

        else -> res.getString(R.string.invoice_edit_invoice)
      }

      return EditInvoiceV2ActionBarData(
        title,
        moneyFormatter.format(invoiceAmount)
      )
    }
  }
}
