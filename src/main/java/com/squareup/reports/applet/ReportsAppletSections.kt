/*
 * Supplies the Reports sections in display order; ReportsAppletSectionsList filters them by
 * visibility.
 */
package com.squareup.reports.applet

import com.squareup.applet.AppletSectionsListEntry

interface ReportsAppletSections {
  fun orderedEntries(): List<AppletSectionsListEntry>
}
