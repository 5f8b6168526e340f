package com.squareup.customers.marketing

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination

/** Records that the buyer receiving a receipt at [emailDestination] opted in to email marketing. */
interface ReceiptEmailOptInMarketingSender {
  fun sendOptIn(
    copyToken: String,
    copyLocale: String,
    emailDestination: EmailDestination
  )
}
