/*
 * Builds a PDF file name from the buyer's name and the invoice id. The combined text goes through
 * Files.getSafeFilename before the extension is added.
 */
package com.squareup.invoices.ui

import com.squareup.invoices.DisplayDetails
import com.squareup.util.Files

internal object InvoiceDownloadHelper {

  @JvmStatic fun generateFilename(displayDetails: DisplayDetails): String {
    val displayName =
      Files.getSafeFilename("sqinv-${displayDetails.invoice.payer.buyer_name}-(${displayDetails.id})")

    // The extension is added after the name is sanitized, so it is not changed by getSafeFilename.
    return "$displayName.pdf"
  }
}
