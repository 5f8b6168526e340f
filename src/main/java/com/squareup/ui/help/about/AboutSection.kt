/*
 * Abstract base for About help sections, built on AbstractHelpSection, with a nested ListEntry
 * base passing section, title and Res upward.
 */
package com.squareup.ui.help.about

import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.ui.help.AbstractHelpSection
import com.squareup.ui.help.HelpAppletSectionsListEntry
import com.squareup.util.Res

abstract class AboutSection(accessControl: SectionAccess) : AbstractHelpSection(accessControl) {
  abstract class ListEntry(section: AppletSection, titleResId: Int, res: Res) :
      HelpAppletSectionsListEntry(section, titleResId, res)
}
