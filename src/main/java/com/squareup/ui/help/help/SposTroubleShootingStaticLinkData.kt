/*
 * Describes the troubleshoot_pos help link as a singleton with no subtext, using the general
 * help-content tap name.
 */
package com.squareup.ui.help.help

import com.squareup.analytics.RegisterTapName
import com.squareup.applet.help.R
import com.squareup.ui.help.StaticHelpAppletContent

object SposTroubleShootingStaticLinkData : StaticHelpAppletContent(
    R.string.troubleshoot_pos,
    null,
    R.string.troubleshoot_pos_url,
    RegisterTapName.SUPPORT_HELP_CONTENT
)
