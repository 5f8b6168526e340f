/*
 * Builds the visible Reports section list once per applet scope. At construction it keeps, in
 * their given order, only the entries whose section access control reports them as visible.
 */
package com.squareup.reports.applet

import com.squareup.applet.AppletSectionsList
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(ReportsAppletScope::class)
class ReportsAppletSectionsList @Inject constructor(
  entryPoint: ReportsAppletEntryPoint,
  reportsAppletSections: ReportsAppletSections
) : AppletSectionsList(entryPoint) {
  init {
    visibleEntries.addAll(
        reportsAppletSections.orderedEntries().filter { visibleApplet ->
          visibleApplet.section.accessControl.determineVisibility()
        }
    )
  }
}
