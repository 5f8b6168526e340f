package com.squareup.help.referrals

import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.ui.help.AbstractHelpSection
import com.squareup.ui.help.HelpAppletSectionsListEntry
import com.squareup.util.Res

/**
 * The help applet's section for the referral offer. ListEntry only forwards the section, title
 * resource and Res to the help list row.
 */
abstract class ReferralsSection(accessControl: SectionAccess) : AbstractHelpSection(accessControl) {
  abstract class ListEntry(section: AppletSection, titleResId: Int, res: Res) :
    HelpAppletSectionsListEntry(section, titleResId, res)
}
