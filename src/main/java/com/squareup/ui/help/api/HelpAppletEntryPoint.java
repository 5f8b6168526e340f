/*
 * Abstract help-applet entry point that passes the selected-section setting, the permission
 * enforcer, the default section and any extra sections straight to AppletEntryPoint.
 */
package com.squareup.ui.help.api;

import com.squareup.applet.AppletEntryPoint;
import com.squareup.applet.AppletSection;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.ui.help.HelpAppletSelectedSectionSetting;

public abstract class HelpAppletEntryPoint extends AppletEntryPoint {
  public HelpAppletEntryPoint(
      HelpAppletSelectedSectionSetting selectedSection,
      EmployeePermissionEnforcer gatekeeper,
      AppletSection defaultSection, AppletSection... nonDefaultSections) {
    super(selectedSection, gatekeeper, defaultSection, nonDefaultSections);
  }
}
