package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

/** Help link for the processing refunds page. */
object ProcessingRefundsStaticLinkData : StaticHelpAppletContent(
  titleResId = R.string.processing_refunds,
  uriResId = R.string.processing_refunds_url,
  tapName = RegisterTapName.SUPPORT_HELP_CONTENT
)
