/*
 * Abstract help section for feature suggestions whose visibility rules come from the SectionAccess
 * passed to its constructor.
 */
package com.squareup.featuresuggestion

import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.ui.help.AbstractHelpSection
import com.squareup.ui.help.HelpAppletSectionsListEntry
import com.squareup.util.Res

abstract class FeatureSuggestionSection(
  accessControl: SectionAccess
) : AbstractHelpSection(accessControl) {

  /**
   * List entry base that hands section, title resource id and Res unchanged to
   * HelpAppletSectionsListEntry.
   */
  abstract class ListEntry(
    section: AppletSection,
    titleResId: Int,
    res: Res
  ) : HelpAppletSectionsListEntry(section, titleResId, res)
}
