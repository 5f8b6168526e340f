package com.squareup.url

import com.squareup.protos.client.IdPair

/** Offers the link of an invoice, estimate or recurring series to the apps that can share it. */
interface InvoiceShareUrlLauncher {
  /** Shares the link of [invoiceIdPair]'s server id; [email] is the recipient, if known. */
  fun shareUrl(
    invoiceIdPair: IdPair,
    email: String?,
    urlType: UrlType
  )
}
