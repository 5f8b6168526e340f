/*
 * Defines the employee management section of the settings applet, whose first screen is
 * EmployeeManagementSettingsScreen. The nested Access decides whether the section is listed and
 * which permissions are needed to open it. It does this from account settings, feature flags and
 * the employee management mode. ListEntry shows the section in the checkout options group of the
 * settings list, under TITLE_ID.
 */
package com.squareup.ui.settings.empmanagement;

import com.squareup.applet.AppletSection;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class EmployeeManagementSection extends AppletSection {
  /**
   * This is the string resource for the section title; ListEntry and the screen's action bar both
   * read it.
   */
  public static int TITLE_ID = R.string.employee_management_title;

  @Inject public EmployeeManagementSection(Features features,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      AccountStatusSettings accountStatusSettings) {
    super(new Access(features, passcodeEmployeeManagement, employeeManagementModeDecider,
        accountStatusSettings));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return EmployeeManagementSettingsScreen.INSTANCE;
  }

  /**
   * The parent is given only the features, while this class keeps its own copies for its
   * overrides.
   */
  public static final class Access extends CheckoutSettingsSectionAccess {
    private final PasscodeEmployeeManagement passcodeEmployeeManagement;
    private final Features features;
    private final EmployeeManagementModeDecider employeeManagementModeDecider;
    private AccountStatusSettings accountStatusSettings;

    public Access(Features features, PasscodeEmployeeManagement passcodeEmployeeManagement,
        EmployeeManagementModeDecider employeeManagementModeDecider,
        AccountStatusSettings accountStatusSettings) {
      super(features);
      this.passcodeEmployeeManagement = passcodeEmployeeManagement;
      this.features = features;
      this.employeeManagementModeDecider = employeeManagementModeDecider;
      this.accountStatusSettings = accountStatusSettings;
    }

    /**
     * The section is hidden outright when the merchant uses team permissions, before any feature
     * flag is read.
     */
    @Override public boolean determineVisibility() {
      if (accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions()) {
        return false;
      }
      // For example, with team permissions off, the section unavailable, the payroll upsell flag
      // on and DEVICE_SETTINGS off, the section is visible. Turning DEVICE_SETTINGS on hides it in
      // every case.
      return (passcodeEmployeeManagement.canShowEmployeeManagementSettingsSection()
          || features.isEnabled(Features.Feature.CAN_SEE_PAYROLL_UPSELL))
              && !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }

    /**
     * The permission requirement is waived only when both conditions hold. Otherwise the parent's
     * permission set applies unchanged.
     */
    @Override public Set<Permission> getPermissions() {
      if (features.isEnabled(Features.Feature.TIME_TRACKING_DEVICE_LEVEL)
          && employeeManagementModeDecider.getMode().equals(EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN)
      ) {
        // Everyone can navigate to the employee settings section
        // if we're running in employee login mode.
        return Collections.emptySet();
      }
      return super.getPermissions();
    }
  }

  /**
   * The entry is placed in the CHECKOUT_OPTIONS grouping, with TITLE_ID as its label.
   */
  public static class ListEntry extends SettingsAppletSectionsListEntry {
    @Inject public ListEntry(EmployeeManagementSection section, Res res, Device device) {
      super(section, SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device);
    }

    /**
     * The short form of the value text is the same as the full value text.
     */
    @Override public String getShortValueText() {
      return getValueText();
    }
  }
}
