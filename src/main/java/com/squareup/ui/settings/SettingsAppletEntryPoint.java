/*
 * Abstract settings entry point that adds no behaviour of its own; it passes the selected-section
 * preference, permission enforcer, default section and any further sections straight to
 * AppletEntryPoint.
 */
package com.squareup.ui.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.applet.AppletEntryPoint;
import com.squareup.applet.AppletSection;
import com.squareup.permissions.EmployeePermissionEnforcer;

public abstract class SettingsAppletEntryPoint extends AppletEntryPoint {

  public SettingsAppletEntryPoint(
      Preference<String> selectedSectionSetting,
      EmployeePermissionEnforcer gatekeeper,
      AppletSection defaultSection,
      AppletSection... nonDefaultSections) {
    super(selectedSectionSetting, gatekeeper, defaultSection, nonDefaultSections);
  }
}
