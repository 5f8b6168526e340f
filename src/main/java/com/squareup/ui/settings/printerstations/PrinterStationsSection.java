/*
 * Defines the printer settings entry of the settings applet. Access to it goes through a
 * HardwareSettingsSectionAccess built from the same Features, and a feature flag picks the first
 * screen. The nested ListEntry puts the section in the hardware group and reports how many printer
 * stations are configured, leaving out stations whose configuration is marked internal.
 */
package com.squareup.ui.settings.printerstations;

import com.squareup.applet.AppletSection;
import com.squareup.cdx.printerstations.PrinterStationsWorkflowRunner;
import com.squareup.container.ContainerTreeKey;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.settings.SettingsAppletConnectedDevicesListEntry;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.hardware.HardwareSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class PrinterStationsSection extends AppletSection {
  /**
   * Title string resource, used both as the section title and as the label that ListEntry passes
   * to its superclass.
   */
  public static int TITLE_ID = R.string.printer_settings_label;
  /**
   * Kept so that getInitialScreen can check the printer stations UI flag.
   */
  private final Features features;

  @Inject
  public PrinterStationsSection(Features features) {
    super(new HardwareSettingsSectionAccess(features));
    this.features = features;
  }

  @Override public ContainerTreeKey getInitialScreen() {
    // The flag is read on every call, so the first screen follows the flag's value at the moment
    // the section is opened.
    if (features.isEnabled(Features.Feature.ENABLE_NEW_PRINTER_STATIONS_UI)) {
      return PrinterStationsWorkflowRunner.BootstrapScreen.INSTANCE;
    } else {
      return PrinterStationsListScreen.INSTANCE;
    }
  }

  public static class ListEntry extends SettingsAppletConnectedDevicesListEntry {
    private final PrinterStations printerStations;

    @Inject public ListEntry(PrinterStationsSection section, Res res, Device device,
        PrinterStations printerStations) {
      // The injected constructor fixes the grouping to HARDWARE; the protected constructor below
      // lets a subclass pass a different grouping.
      this(section, res, device, printerStations, SettingsAppletSectionsListEntry.Grouping.HARDWARE);
    }

    protected ListEntry(PrinterStationsSection section, Res res, Device device,
        PrinterStations printerStations,
        SettingsAppletSectionsListEntry.SettingsAppletGrouping grouping) {
      super(section, TITLE_ID, res, device,
          R.string.peripheral_configured_one,
          R.string.peripheral_configured_many,
          grouping);
      this.printerStations = printerStations;
    }

    /**
     * Stations whose configuration is internal are skipped. For example, three stations with one
     * internal give 2, and no stations give 0.
     */
    @Override protected int connectedCount() {
      int count = 0;
      for (PrinterStation station : printerStations.getAllStations()) {
        if (!station.getConfiguration().internal) {
          count++;
        }
      }
      return count;
    }
  }
}
