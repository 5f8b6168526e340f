/*
 * FAQ fees link, added only for merchants eligible for Square card payments. Its title comes from
 * the shared help resources.
 */
package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent

object IposSquareFeesStaticLinkData : StaticHelpAppletContent(
  title = com.squareup.applet.help.R.string.square_fees,
  urlId = R.string.view_square_fees_ipos_url,
  clickAnalyticsId = RegisterTapName.SUPPORT_HELP_CONTENT
)
