/*
 * Defines the cash drawer settings section, whose access rule is a HardwareSettingsSectionAccess
 * built from Features and whose first screen is the CashDrawerSettingsScreen singleton. The nested
 * ListEntry represents the section in the settings list and reads its connected count from
 * CashDrawerTracker on each call.
 */
package com.squareup.ui.settings.cashdrawer;

import com.squareup.applet.AppletSection;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletConnectedDevicesListEntry;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.hardware.HardwareSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class CashDrawerSection extends AppletSection {
  /**
   * Title string resource shared by the list entry and by the settings screen's action bar text.
   */
  public static int TITLE_ID = com.squareup.settingsapplet.R.string.cash_drawers_settings_page_title;

  @Inject
  public CashDrawerSection(Features features) {
    super(new HardwareSettingsSectionAccess(features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return CashDrawerSettingsScreen.INSTANCE;
  }

  /**
   * Count of available cash drawers in the settings list.
   */
  public static class ListEntry extends SettingsAppletConnectedDevicesListEntry {
    private final CashDrawerTracker cashDrawerTracker;

    @Inject
    public ListEntry(
        CashDrawerSection section,
        Res res,
        Device device,
        CashDrawerTracker cashDrawerTracker) {
      // The public injected constructor always places the entry in the HARDWARE grouping; the
      // protected constructor lets subclasses pick another grouping.
      this(section, res, device, cashDrawerTracker, SettingsAppletSectionsListEntry.Grouping.HARDWARE);
    }

    protected ListEntry(CashDrawerSection section, Res res, Device device,
                        CashDrawerTracker cashDrawerTracker, SettingsAppletSectionsListEntry.SettingsAppletGrouping grouping) {
      super(section, CashDrawerSection.TITLE_ID, res, device, R.string.peripheral_connected_one,
          R.string.peripheral_connected_many, grouping);
      this.cashDrawerTracker = cashDrawerTracker;
    }

    @Override
    protected int connectedCount() {
      // Only USB cash drawers that the tracker reports as available are counted. This number is
      // what the parent pairs with the one and many connected strings passed above.
      return cashDrawerTracker.getAvailableUsbCashDrawerCount();
    }
  }
}
