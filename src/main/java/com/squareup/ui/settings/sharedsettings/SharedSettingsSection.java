/*
 * Registers shared settings as a section of the settings applet. The section opens
 * SharedSettingsScreen, and its Access shows it only when the DEVICE_SETTINGS feature is enabled.
 * Its list entries label it with the section title and a fixed synced value text under the
 * checkout options grouping.
 */
package com.squareup.ui.settings.sharedsettings;

import com.squareup.applet.AppletSection;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class SharedSettingsSection extends AppletSection {
  public static int TITLE_ID = R.string.shared_settings_title;

  /**
   * Visibility is decided by Access, which is built from the same Features object.
   */
  @Inject public SharedSettingsSection(Features features) {
    super(new Access(features));
  }

  @Override
  public RegisterTreeKey getInitialScreen() {
    return SharedSettingsScreen.INSTANCE;
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final Features features;

    public Access(Features features) {
      super(features);
      this.features = features;
    }

    /**
     * Does not call the checkout base class's version, so visibility here depends on
     * DEVICE_SETTINGS alone.
     */
    @Override public boolean determineVisibility() {
      return features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    public ListEntry(SharedSettingsSection section, Res res, Device device, SettingsAppletGrouping
        grouping) {
      super(section, grouping, TITLE_ID, res, device);
    }

    @Override
    public String getValueText() {
      return res.getString(R.string.shared_settings_synced);
    }
  }

  /**
   * Injectable entry that fixes the grouping to CHECKOUT_OPTIONS, so callers supply only the
   * section, resources and device.
   */
  public static class SharedSettingsEntry extends ListEntry {
    @Inject
    public SharedSettingsEntry(SharedSettingsSection section, Res res, Device device) {
      super(section, res, device, Grouping.CHECKOUT_OPTIONS);
    }
  }
}
