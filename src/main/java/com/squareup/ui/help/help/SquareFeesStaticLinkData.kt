/*
 * Describes the fees help link as a singleton with no subtext and the general help-content tap
 * name.
 */
package com.squareup.ui.help.help

import com.squareup.analytics.RegisterTapName
import com.squareup.applet.help.R
import com.squareup.ui.help.StaticHelpAppletContent

object SquareFeesStaticLinkData : StaticHelpAppletContent(
    R.string.square_fees,
    null,
    R.string.square_fees_url,
    RegisterTapName.SUPPORT_HELP_CONTENT
)
