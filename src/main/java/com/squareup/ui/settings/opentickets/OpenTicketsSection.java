/*
 * Open tickets entry of the settings applet, with three classes. The section gives the initial
 * screen and relaxes restriction in employee login mode. Access decides whether the section
 * appears at all. ListEntry renders the row in the checkout options group with an on/off value.
 * The section and its Access share the OpenTicketsSettings and Features instances passed to the
 * constructor.
 */
package com.squareup.ui.settings.opentickets;

import com.squareup.applet.AppletSection;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class OpenTicketsSection extends AppletSection {
  /**
   * Title string resource, also passed by ListEntry to its superclass as the row title.
   */
  public static int TITLE_ID = R.string.open_tickets_add_on_category_title;
  private final EmployeeManagementModeDecider employeeManagementModeDecider;

  @Inject public OpenTicketsSection(OpenTicketsSettings ticketsSettings,
      EmployeeManagementModeDecider employeeManagementModeDecider, Features features) {
    // Access is built from the same settings and features, so visibility follows live values on
    // each check.
    super(new Access(ticketsSettings, features));
    this.employeeManagementModeDecider = employeeManagementModeDecider;
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return OpenTicketsSettingsScreen.INSTANCE;
  }

  /**
   * Never restricted in employee login mode; otherwise defers to the default restriction.
   */
  @Override public boolean isRestricted() {
    return employeeManagementModeDecider.getMode() == EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN
        ? false
        : super.isRestricted();
  }

  /**
   * Visibility rule for the section, on top of the checkout-settings rules in the superclass,
   * which also receives the features.
   */
  public static class Access extends CheckoutSettingsSectionAccess {
    private final OpenTicketsSettings ticketsSettings;
    private final Features features;

    public Access(OpenTicketsSettings ticketsSettings, Features features) {
      super(features);
      this.ticketsSettings = ticketsSettings;
      this.features = features;
    }

    /**
     * Shown only when open tickets are allowed and DEVICE_SETTINGS is off. For example,
     * allowed=true with DEVICE_SETTINGS enabled gives false, so the section is hidden.
     */
    @Override public boolean determineVisibility() {
      return ticketsSettings.isOpenTicketsAllowed()
          && !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  /**
   * Row shown in the CHECKOUT_OPTIONS group of the settings list.
   */
  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final OpenTicketsSettings ticketsSettings;

    @Inject public ListEntry(OpenTicketsSection section, Res res, Device device,
        OpenTicketsSettings ticketsSettings) {
      super(section, SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device);
      this.ticketsSettings = ticketsSettings;
    }

    /**
     * The value text follows isOpenTicketsEnabled, not isOpenTicketsAllowed, so a visible section
     * can still read "off".
     */
    @Override public String getValueText() {
      return res.getString(ticketsSettings.isOpenTicketsEnabled() ?
          R.string.open_tickets_on
          : R.string.open_tickets_off);
    }
  }
}
