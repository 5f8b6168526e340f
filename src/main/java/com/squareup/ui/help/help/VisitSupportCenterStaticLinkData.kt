/*
 * Describes the support center link. It resolves its subtext through Res and logs taps as
 * SUPPORT_WEB_SUPPORT.
 */
package com.squareup.ui.help.help

import com.squareup.analytics.RegisterTapName
import com.squareup.applet.help.R
import com.squareup.ui.help.StaticHelpAppletContent
import com.squareup.util.Res

class VisitSupportCenterStaticLinkData(res: Res) : StaticHelpAppletContent(
    R.string.visit_support,
    res.getString(R.string.visit_support_subtext),
    R.string.support_center_url,
    RegisterTapName.SUPPORT_WEB_SUPPORT
)
