/*
 * Gives the Reports applet its own entry-point type, passing every argument unchanged to
 * AppletEntryPoint and spreading nonDefaultSections back out as varargs.
 */
package com.squareup.reports.applet

import com.f2prateek.rx.preferences2.Preference
import com.squareup.applet.AppletEntryPoint
import com.squareup.applet.AppletSection
import com.squareup.permissions.EmployeePermissionEnforcer

abstract class ReportsAppletEntryPoint(
  selectedSectionSetting: Preference<String>,
  gatekeeper: EmployeePermissionEnforcer,
  defaultSection: AppletSection,
  vararg nonDefaultSections: AppletSection
) : AppletEntryPoint(selectedSectionSetting, gatekeeper, defaultSection, *nonDefaultSections)
