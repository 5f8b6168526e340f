/*
 * Registers the customer management page as a settings applet section whose first screen is
 * CustomerManagementSettingsScreen. Visibility is decided by the nested Access, which hands the
 * MANAGE_CUSTOMERS permission to its parent. It shows the section only when customer management is
 * allowed and the DEVICE_SETTINGS feature is off. The nested ListEntry places the section under
 * checkout options and labels it on or off from the same CustomerManagementSettings object.
 */
package com.squareup.crm.settings.customermanagement;

import com.squareup.applet.AppletSection;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class CustomerManagementSection extends AppletSection {

  /**
   * The list entry uses this as its title, so the section and its row share one string.
   */
  public static final int TITLE_ID = R.string.crm_customer_management_settings_page_title;

  @Inject public CustomerManagementSection(
      final CustomerManagementSettings customerManagementSettings,
      final Features features) {
    super(new Access(customerManagementSettings, features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return CustomerManagementSettingsScreen.INSTANCE;
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final CustomerManagementSettings customerManagementSettings;
    private Features features;

    public Access(CustomerManagementSettings customerManagementSettings, Features features) {
      super(features, Permission.MANAGE_CUSTOMERS);
      this.customerManagementSettings = customerManagementSettings;
      this.features = features;
    }

    @Override
    public boolean determineVisibility() {
      // Both checks must hold. For example, with customer management allowed but DEVICE_SETTINGS
      // enabled, the section stays hidden.
      return customerManagementSettings.isAllowed()
          && !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final CustomerManagementSettings customerManagementSettings;

    @Inject public ListEntry(CustomerManagementSection section, Res res, Device device,
        CustomerManagementSettings customerManagementSettings) {
      super(section, SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device);
      this.customerManagementSettings = customerManagementSettings;
    }

    @Override public String getValueText() {
      // The label reflects shouldDisplaySettingSectionOn() each time it is requested, not a value
      // captured at construction.
      return res.getString(customerManagementSettings.shouldDisplaySettingSectionOn()
          ? R.string.crm_customer_management_on
          : R.string.crm_customer_management_off);
    }
  }
}
