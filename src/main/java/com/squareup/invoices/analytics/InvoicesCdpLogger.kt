package com.squareup.invoices.analytics

/**
 * Sends the invoices and estimates click and view events to the customer data platform.
 */
interface InvoicesCdpLogger {
  fun logInvoicesClickEvent(invoicesClickEvent: InvoicesClickEvent)

  fun logInvoicesViewEvent(invoicesViewEvent: InvoicesViewEvent)

  /**
   * A brand logo that failed to upload, logged as a click event of the invoices feature.
   */
  fun logUploadedBrandingLogoFailure() {
    logInvoicesClickEvent(UploadedBrandingLogoFailure)
  }
}

private object UploadedBrandingLogoFailure :
  InvoicesClickEvent("Uploaded Branding Logo Failure", "Invoices")
