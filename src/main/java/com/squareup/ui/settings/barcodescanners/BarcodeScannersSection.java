/*
 * Describes the barcode scanner settings section. Its access rule comes from a
 * HardwareSettingsSectionAccess built over the server Features, and opening it always starts at
 * the singleton BarcodeScannersSettingsScreen. The nested ListEntry places the section in the
 * settings list and reports how many scanners the tracker counts as available. The parent entry
 * uses that count to choose between the one-connected and many-connected strings.
 */
package com.squareup.ui.settings.barcodescanners;

import com.squareup.applet.AppletSection;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletConnectedDevicesListEntry;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.hardware.HardwareSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Lets users manage their barcode scanners.
 */
public class BarcodeScannersSection extends AppletSection {

  /**
   * Shared with the screen presenter's action bar text, so the list row and the screen heading
   * show the same title.
   */
  public static int TITLE_ID = R.string.barcode_scanners_settings_page_title;

  @Inject
  public BarcodeScannersSection(Features features) {
    super(new HardwareSettingsSectionAccess(features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return BarcodeScannersSettingsScreen.INSTANCE;
  }

  public static class ListEntry extends SettingsAppletConnectedDevicesListEntry {

    private final BarcodeScannerTracker barcodeScannerTracker;

    @Inject
    public ListEntry(BarcodeScannersSection section, Res res, Device device,
        BarcodeScannerTracker barcodeScannerTracker) {
      // The injected constructor always uses the HARDWARE grouping, and the protected constructor
      // lets subclasses pass another grouping.
      this(section, res, device, barcodeScannerTracker,
          SettingsAppletSectionsListEntry.Grouping.HARDWARE);
    }

    protected ListEntry(BarcodeScannersSection section, Res res, Device device,
        BarcodeScannerTracker barcodeScannerTracker,
        SettingsAppletSectionsListEntry.SettingsAppletGrouping settingsAppletGrouping) {
      super(section, TITLE_ID, res, device, R.string.peripheral_connected_one,
          R.string.peripheral_connected_many, settingsAppletGrouping);
      this.barcodeScannerTracker = barcodeScannerTracker;
    }

    @Override protected int connectedCount() {
      // Read on each call rather than cached, so the shown count follows the tracker as scanners
      // connect and disconnect.
      return barcodeScannerTracker.getAvailableBarcodeScannerCount();
    }
  }
}
