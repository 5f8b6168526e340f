/*
 * Settings applet section for cash management. Its Access decides whether the section appears, and
 * its initial screen is the cash management settings screen under the settings applet scope.
 * ListEntry places the section in the checkout options group and shows an on or off value beside
 * it.
 */
package com.squareup.ui.settings.cashmanagement;

import com.squareup.applet.AppletSection;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.settings.cashmanagement.R;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletScope;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class CashManagementSection extends AppletSection {
  /**
   * Shared by ListEntry and the screen presenter's action bar text, so both show the same title.
   */
  public static int TITLE_ID = R.string.cash_management_title;

  @Inject public CashManagementSection(final CashManagementSettings cashManagementSettings,
      final Features features) {
    // Each section gets its own Access built from the same settings and features it was injected
    // with.
    super(new Access(cashManagementSettings, features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return new CashManagementSettingsSectionScreen(SettingsAppletScope.INSTANCE);
  }

  public static final class Access extends CheckoutSettingsSectionAccess {

    private final CashManagementSettings cashManagementSettings;
    private final Features features;

    public Access(CashManagementSettings cashManagementSettings, Features features) {
      super(features);
      this.cashManagementSettings = cashManagementSettings;
      this.features = features;
    }

    /**
     * Shown only when cash management is allowed and the DEVICE_SETTINGS feature is off. For
     * example, allowed with DEVICE_SETTINGS enabled hides the section.
     */
    @Override public boolean determineVisibility() {
      return cashManagementSettings.isCashManagementAllowed()
          && !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {

    private final CashManagementSettings cashManagementSettings;

    @Inject public ListEntry(CashManagementSection section, Res res, Device device,
        CashManagementSettings cashManagementSettings) {
      super(section, SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS, TITLE_ID, res,
          device);
      this.cashManagementSettings = cashManagementSettings;
    }

    /**
     * Reads whether cash management is enabled, not whether it is allowed, so a visible entry can
     * still read off.
     */
    @Override public String getValueText() {
      return res.getString(cashManagementSettings.isCashManagementEnabled()
          ? com.squareup.settingsapplet.R.string.cash_management_on
          : com.squareup.settingsapplet.R.string.cash_management_off);
    }
  }
}
