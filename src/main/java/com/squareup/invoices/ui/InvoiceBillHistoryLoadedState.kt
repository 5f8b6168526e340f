package com.squareup.invoices.ui

import com.squareup.billhistory.model.BillHistory

/** The bill of an invoice's payment: not loaded yet, loaded, or failed with a message to show. */
sealed class InvoiceBillHistoryLoadedState {
  object Empty : InvoiceBillHistoryLoadedState()

  data class Loaded(val bill: BillHistory) : InvoiceBillHistoryLoadedState()

  data class Failed(
    val failureTitle: String,
    val failureDescription: String
  ) : InvoiceBillHistoryLoadedState()
}
