package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

/** Help link for the page on using a card on file with invoices. */
object UseCardOnFileStaticLinkData : StaticHelpAppletContent(
  titleResId = R.string.use_card_on_file_with_invoices,
  uriResId = R.string.use_card_on_file_with_invoices_url,
  tapName = RegisterTapName.SUPPORT_HELP_CONTENT
)
