package com.squareup.invoices.workflow.edit

/**
 * Which date a date chooser edits, so its result goes back to the right field.
 */
sealed class ChooseDateType {
  sealed class InvoiceDateType : ChooseDateType() {
    object Scheduled : InvoiceDateType()
    object Due : InvoiceDateType()
    object ServiceDate : InvoiceDateType()

    /** The service date of a recurring series, as days relative to each invoice's send date. */
    data class RecurringServiceDate(val relativeServiceDate: Int?) : InvoiceDateType()
  }

  sealed class EstimateDateType : ChooseDateType() {
    object Scheduled : EstimateDateType()
    object Expiry : EstimateDateType()
  }
}
