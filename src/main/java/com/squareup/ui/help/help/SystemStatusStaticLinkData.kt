/*
 * Describes the system status link. It is a class because its subtext is resolved through the Res
 * given at construction.
 */
package com.squareup.ui.help.help

import com.squareup.analytics.RegisterTapName
import com.squareup.applet.help.R
import com.squareup.ui.help.StaticHelpAppletContent
import com.squareup.util.Res

class SystemStatusStaticLinkData(res: Res) : StaticHelpAppletContent(
    R.string.system_status,
    res.getString(R.string.system_status_subtext),
    R.string.system_status_url,
    RegisterTapName.SUPPORT_IS_SQUARE_UP
)
