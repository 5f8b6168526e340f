package com.squareup.invoices

/** What an invoices list or detail shows: its loader, an error, or its content. */
enum class ListState {
  SHOW_LOADING,
  SHOW_ERROR,
  SHOW_INVOICES
}
