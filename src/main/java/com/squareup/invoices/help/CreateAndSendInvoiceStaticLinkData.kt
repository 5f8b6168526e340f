/*
 * Help-applet FAQ link for creating and sending invoices. Its title and URL come from string
 * resources, and taps are logged as SUPPORT_HELP_CONTENT.
 */
package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

object CreateAndSendInvoiceStaticLinkData : StaticHelpAppletContent(
  title = R.string.create_and_send_invoice,
  urlId = R.string.create_and_send_invoice_url,
  clickAnalyticsId = RegisterTapName.SUPPORT_HELP_CONTENT
)
