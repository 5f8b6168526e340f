/*
 * Help-applet FAQ link for managing invoices. Its title and URL come from string resources, and
 * taps are logged as SUPPORT_HELP_CONTENT.
 */
package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

object ManageSquareInvoicesStaticLinkData : StaticHelpAppletContent(
  title = R.string.manage_your_square_invoices,
  urlId = R.string.manage_your_square_invoices_url,
  clickAnalyticsId = RegisterTapName.SUPPORT_HELP_CONTENT
)
