/*
 * An applet section for time tracking settings. Its Access decides which single permission unlocks
 * the section and whether the section is visible at all. getInitialScreen opens
 * TimeTrackingSettingsScreen. ListEntry places the section in the team management group of the
 * settings list under the shared title resource. The permission is chosen once, from the
 * granular-permissions feature flag, when Access is built.
 */
package com.squareup.ui.settings.timetracking;

import com.squareup.applet.AppletSection;
import com.squareup.applet.SectionAccess;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.util.Device;
import com.squareup.util.Res;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public class TimeTrackingSection extends AppletSection {
  /**
   * Shared title resource, used by ListEntry for its row text.
   */
  public static int TITLE_ID = R.string.time_tracking_settings_section_title;

  @Inject
  public TimeTrackingSection(
      final Features features,
      AccountStatusSettings accountStatusSettings,
      EmployeeManagementSettings employeeManagementSettings
  ) {
    super(new Access(features, accountStatusSettings, employeeManagementSettings));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return TimeTrackingSettingsScreen.INSTANCE;
  }

  public static final class Access extends SectionAccess {
    private final Set<Permission> acceptablePermissions;
    private final Features features;
    private final AccountStatusSettings accountStatusSettings;
    private final EmployeeManagementSettings employeeManagementSettings;

    public Access(
        Features features,
        AccountStatusSettings accountStatusSettings,
        EmployeeManagementSettings employeeManagementSettings
    ) {
      // Exactly one permission ends up in this set; the flag is read only here, so later flag
      // changes do not alter an existing Access.
      Set<Permission> set = new LinkedHashSet<>();
      if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
        set.add(Permission.MANAGE_TIME_TRACKING_SETTINGS);
      } else {
        set.add(Permission.SETTINGS);
      }
      // Wrapped as unmodifiable so that callers of getPermissions cannot change which permission
      // gates the section.
      acceptablePermissions = Collections.unmodifiableSet(set);

      this.features = features;
      this.accountStatusSettings = accountStatusSettings;
      this.employeeManagementSettings = employeeManagementSettings;
    }

    @Override public Set<Permission> getPermissions() {
      return acceptablePermissions;
    }

    @Override public boolean determineVisibility() {
      // Shown only when all three hold: team permissions are on, timecards are available, and the
      // device settings feature is off.
      return accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions()
          && employeeManagementSettings.canUseTimecards()
          && !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    @Inject public ListEntry(TimeTrackingSection section, Res res, Device device) {
      super(section, SettingsAppletSectionsListEntry.Grouping.TEAM_MANAGEMENT, TITLE_ID, res,
          device);
    }

    @Override
    public String getShortValueText() {
      // The short value text is the same as the full value text.
      return getValueText();
    }
  }
}
