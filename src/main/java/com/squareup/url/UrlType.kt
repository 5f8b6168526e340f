package com.squareup.url

/** What a shared link opens: one invoice, an estimate, or a recurring series of invoices. */
enum class UrlType {
  SINGLE_INVOICE,
  ESTIMATE,
  RECURRING_SERIES
}
