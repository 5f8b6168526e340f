/*
 * Defines the passcode settings section of the settings applet: the screen it opens on, who may
 * use it, when it shows, and its row in the section list. The constructor hands its three
 * dependencies to an Access object. Access fixes the required permission once from a feature flag
 * and checks visibility afresh on each call. ListEntry files the section under the SECURITY
 * grouping with TITLE_ID as its label.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.applet.AppletSection;
import com.squareup.applet.SectionAccess;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.AccountStatusSettings;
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

import mortar.MortarScope;
import mortar.Scoped;

public class PasscodesSection extends AppletSection implements Scoped {
  public static int TITLE_ID = R.string.passcode_settings_section_title;

  @Inject public PasscodesSection(final Features features, final AccountStatusSettings accountStatusSettings, final EmployeeManagementModeDecider employeeManagementModeDecider) {
    super(new Access(features, accountStatusSettings, employeeManagementModeDecider));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return PasscodesSettingsScreen.INSTANCE;
  }

  /**
   * Entering and leaving the Mortar scope need no work; these methods exist only to satisfy
   * Scoped.
   */
  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }

  public static final class Access extends SectionAccess {
    private final Set<Permission> acceptablePermissions;
    private final Features features;
    private final AccountStatusSettings accountStatusSettings;
    private final EmployeeManagementModeDecider employeeManagementModeDecider;

    public Access(final Features features, final AccountStatusSettings accountStatusSettings, final EmployeeManagementModeDecider employeeManagementModeDecider) {
      // Exactly one permission is added. With granular settings permissions enabled it is
      // MANAGE_DEVICE_SECURITY, otherwise the broad SETTINGS permission. The flag is read only
      // here, so this Access does not see a later flag change.
      Set<Permission> permissions = new LinkedHashSet<>();
      if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
        permissions.add(Permission.MANAGE_DEVICE_SECURITY);
      } else {
        permissions.add(Permission.SETTINGS);
      }
      acceptablePermissions = Collections.unmodifiableSet(permissions);

      this.features = features;
      this.accountStatusSettings = accountStatusSettings;
      this.employeeManagementModeDecider = employeeManagementModeDecider;
    }

    @Override public Set<Permission> getPermissions() {
      return acceptablePermissions;
    }

    @Override public boolean determineVisibility() {
      // All four conditions must hold, and they are checked left to right with short-circuiting.
      // For example, if the merchant does not use team permissions, the mode and flags are never
      // queried. The section is also hidden when the mode is EMPLOYEE_LOGIN or when
      // DEVICE_SETTINGS is enabled.
      return accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions()
          && employeeManagementModeDecider.getMode() != EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN
          && features.isEnabled(Features.Feature.EMPLOYEE_MANAGEMENT)
          && !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    @Inject
    public ListEntry(PasscodesSection section, Res res, Device device) {
      super(section, Grouping.SECURITY, PasscodesSection.TITLE_ID, res, device);
    }

    /**
     * The short text reuses the full value text unchanged.
     */
    @Override public String getShortValueText() {
      return getValueText();
    }
  }
}
