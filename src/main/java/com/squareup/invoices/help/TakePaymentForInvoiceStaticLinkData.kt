package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

/** Help link for the Take Payment for Invoice page. */
object TakePaymentForInvoiceStaticLinkData : StaticHelpAppletContent(
  titleResId = R.string.take_payment_for_invoice,
  uriResId = R.string.take_payment_for_invoice_url,
  tapName = RegisterTapName.SUPPORT_HELP_CONTENT
)
