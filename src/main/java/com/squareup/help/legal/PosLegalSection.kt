package com.squareup.help.legal

import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.ui.help.AbstractHelpSection
import com.squareup.ui.help.HelpAppletSectionsListEntry
import com.squareup.util.Res

/**
 * Abstract base for the legal section. ListEntry only forwards the section, title resource and
 * Res to the help list row.
 */
abstract class PosLegalSection(accessControl: SectionAccess) : AbstractHelpSection(accessControl) {
  abstract class ListEntry(section: AppletSection, titleResId: Int, res: Res) :
    HelpAppletSectionsListEntry(section, titleResId, res)
}
