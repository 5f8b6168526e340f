/*
 * Formats a payment request's due date, given as a day offset from the invoice date, as display
 * text. formatDueDate reads the offset and passes it on, and formatRelativeDays picks one of three
 * strings for 0, 1 or any other count. includeLabel chooses between the labeled and the no-label
 * set of strings.
 */
package com.squareup.invoices.estimates

import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDateFormatter
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.util.Res
import javax.inject.Inject

class EstimatePaymentScheduleDateFormatter @Inject constructor(
    private val res: Res
) : PaymentScheduleDateFormatter {

    /**
     * relative_due_on!! throws if the request has no relative due date.
     */
    override fun formatDueDate(request: PaymentRequest, includeLabel: Boolean) =
        formatRelativeDays(request.relative_due_on!!, includeLabel)

    /**
     * For example, 14 days with a label formats the due_days_after_invoice_date phrase with
     * number_of_days set to "14". Negative values also take the plural phrase branch.
     */
    fun formatRelativeDays(numberOfDays: Long, includeLabel: Boolean): String {
        return if (includeLabel) {
            when (numberOfDays) {
                0L -> res.getString(R.string.due_upon_invoice_date)
                1L -> res.getString(R.string.due_days_after_invoice_date_singular)
                else -> res.phrase(R.string.due_days_after_invoice_date)
                    .put("number_of_days", numberOfDays.toString())
                    .format().toString()
            }
        } else {
            when (numberOfDays) {
                0L -> res.getString(R.string.due_upon_invoice_date_no_label)
                1L -> res.getString(R.string.due_days_after_invoice_date_singular_no_label)
                else -> res.phrase(R.string.due_days_after_invoice_date_no_label)
                    .put("number_of_days", numberOfDays.toString())
                    .format().toString()
            }
        }
    }
}
