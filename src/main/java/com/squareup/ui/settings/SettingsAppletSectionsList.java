/*
 * Builds the Settings applet's section list once, at construction, keeping only the entries whose
 * section's access control reports them visible, in their given order.
 */
package com.squareup.ui.settings;

import com.squareup.applet.AppletSectionsList;
import com.squareup.applet.AppletSectionsListEntry;

import javax.inject.Inject;

public class SettingsAppletSectionsList extends AppletSectionsList {

  @Inject
  public SettingsAppletSectionsList(
      SettingsAppletEntryPoint settingsAppletEntryPoint,
      SettingsAppletSections settingsAppletSections) {
    super(settingsAppletEntryPoint);
    // Visibility is checked only here, so later access changes do not alter this list.
    for (AppletSectionsListEntry entry : settingsAppletSections.orderedEntries()) {
      if (isVisible(entry)) {
        visibleEntries.add(entry);
      }
    }
  }

  private boolean isVisible(AppletSectionsListEntry entry) {
    return entry.getSection().getAccessControl().determineVisibility();
  }
}
