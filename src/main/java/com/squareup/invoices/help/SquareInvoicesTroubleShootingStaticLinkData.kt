package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

/** Help link for the Square Invoices troubleshooting page. */
object SquareInvoicesTroubleShootingStaticLinkData : StaticHelpAppletContent(
  titleResId = R.string.square_invoices_troubleshooting,
  uriResId = R.string.square_invoices_troubleshooting_url,
  tapName = RegisterTapName.SUPPORT_HELP_CONTENT
)
