/*
 * Describes the sales-and-fees summaries help link as a singleton with no subtext; the FAQ list
 * always includes it.
 */
package com.squareup.ui.help.help

import com.squareup.analytics.RegisterTapName
import com.squareup.applet.help.R
import com.squareup.ui.help.StaticHelpAppletContent

object InAppSummariesStaticLinkData : StaticHelpAppletContent(
    R.string.view_sales_and_fees,
    null,
    R.string.view_sales_and_fees_url,
    RegisterTapName.SUPPORT_HELP_CONTENT
)
