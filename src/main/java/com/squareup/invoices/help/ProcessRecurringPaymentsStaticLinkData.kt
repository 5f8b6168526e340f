/*
 * Help-applet FAQ link for processing recurring payments. Its title and URL come from string
 * resources, and taps are logged as SUPPORT_HELP_CONTENT.
 */
package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

object ProcessRecurringPaymentsStaticLinkData : StaticHelpAppletContent(
  title = R.string.process_recurring_payments,
  urlId = R.string.process_recurring_payments_url,
  clickAnalyticsId = RegisterTapName.SUPPORT_HELP_CONTENT
)
