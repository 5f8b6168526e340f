package com.squareup.ui.help.api

import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.help.HelpAppletSectionsListEntry

/** What the app puts in the help applet: its sections, tutorials and about screen values. */
interface HelpAppletSettings {
  fun helpAppletSectionsEntries(): List<HelpAppletSectionsListEntry>

  fun helpAppletTutorials(): List<HelpAppletContent>

  fun aboutVersionString(): String

  fun canClickLibraryLinks(): Boolean
}
