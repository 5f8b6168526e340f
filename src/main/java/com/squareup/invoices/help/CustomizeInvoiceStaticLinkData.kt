/*
 * Help-applet FAQ link for customizing an invoice. Its title and URL are string resources, and
 * taps are logged as SUPPORT_HELP_CONTENT.
 */
package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

object CustomizeInvoiceStaticLinkData : StaticHelpAppletContent(
  title = R.string.customize_your_invoice,
  urlId = R.string.customize_your_invoice_url,
  clickAnalyticsId = RegisterTapName.SUPPORT_HELP_CONTENT
)
