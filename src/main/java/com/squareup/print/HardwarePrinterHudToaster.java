/*
 * Shows a short HUD toast whenever a hardware printer connects or disconnects, for as long as the
 * Mortar scope lives. onEnterScope subscribes to the tracker's connection-change stream and ties
 * the subscription to the scope. Exiting the scope disposes it, which is why onExitScope is empty.
 * For each event it derives a display name only for printers with enabled stations. It then skips
 * blank names and internal or fake-internal connections. Otherwise it formats a connected or
 * disconnected message around that name.
 */
package com.squareup.print;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.mortar.MortarScopes;
import com.squareup.phrase.Phrase;
import com.squareup.printers.ConnectionType;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.printers.PrinterConnectionChanged;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Toast hardware printers as they come and go.
 */
public class HardwarePrinterHudToaster implements Scoped {

  private final HudToaster hudToaster;
  private final Res res;
  private final PrinterStations printerStations;
  private final HardwarePrinterTrackerV2 hardwarePrinterTracker;

  @Inject
  public HardwarePrinterHudToaster(HudToaster hudToaster, Res res, PrinterStations printerStations,
                                   HardwarePrinterTrackerV2 hardwarePrinterTracker) {
    this.hudToaster = hudToaster;
    this.res = res;
    this.printerStations = printerStations;
    this.hardwarePrinterTracker = hardwarePrinterTracker;
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, hardwarePrinterTracker.getPrintersConnectionChanged()
        .subscribe(connectionChange -> {
          HardwarePrinter hardwarePrinter = connectionChange.getHardwarePrinter();

          String printerName = getPrinterNameToDisplay(hardwarePrinter);
          if (!shouldDisplayToastFor(printerName, hardwarePrinter)) {
            return;
          }

          // Any event that is not Connected is treated as a disconnect, so another
          // PrinterConnectionChanged subtype would show the disconnected toast.
          if (connectionChange instanceof PrinterConnectionChanged.Connected) {
            CharSequence message = Phrase.from(
                res.getString(com.squareup.hardware.R.string.printer_connected_by_name))
                .put("printer", printerName)
                .format();

            hudToaster.toastShortHud(GlyphTypeface.Glyph.HUD_PRINTER_CONNECTED, message, null);
          } else {
            CharSequence message = Phrase.from(
                res.getString(com.squareup.hardware.R.string.printer_disconnected_by_name))
                .put("printer", printerName)
                .format();

            hudToaster.toastShortHud(GlyphTypeface.Glyph.HUD_PRINTER_DISCONNECTED, message, null);
          }
        })
    );
  }

  @Override public void onExitScope() {
  }

  private boolean shouldDisplayToastFor(String printerNameToDisplay,
      HardwarePrinter hardwarePrinter) {
    // The name check comes first, so the connection type is read only when the name passes. Both
    // INTERNAL and FAKE_INTERNAL printers are excluded.
    return !Strings.isBlank(printerNameToDisplay) && hardwarePrinter.getHardwareInfo().connectionType
        != ConnectionType.INTERNAL
        && hardwarePrinter.getHardwareInfo().connectionType != ConnectionType.FAKE_INTERNAL;
  }

  private String getPrinterNameToDisplay(HardwarePrinter hardwarePrinter) {
    // Returns null when no enabled station uses this printer, so such printers have no name to
    // show.
    return printerStations.hasEnabledStationsFor(hardwarePrinter.getId())
        ? hardwarePrinter.getHardwareInfo().getDisplayableModelName() : null;
  }
}
