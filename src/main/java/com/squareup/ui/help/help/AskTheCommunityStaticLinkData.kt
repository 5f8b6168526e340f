/*
 * Describes the community help link. It is a class so that each instance resolves its subtext
 * string through the Res passed in.
 */
package com.squareup.ui.help.help

import com.squareup.analytics.RegisterTapName
import com.squareup.applet.help.R
import com.squareup.ui.help.StaticHelpAppletContent
import com.squareup.util.Res

class AskTheCommunityStaticLinkData(res: Res) : StaticHelpAppletContent(
    R.string.ask_community,
    res.getString(R.string.ask_community_subtext),
    R.string.seller_community_url,
    RegisterTapName.SUPPORT_COMMUNITIES
)
