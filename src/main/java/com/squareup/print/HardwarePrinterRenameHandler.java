/*
 * Rewrites printer stations that still point at a printer's old non-unique id once that printer
 * reappears with a unique attribute. It listens to the tracker's connection changes for the life
 * of the Mortar scope. It acts only on Connected events for printers that have a unique attribute
 * and no enabled station yet. It checks each station with a hardware printer selected, matching
 * either an exact non-unique id or an id that contains the unique attribute and starts with the
 * connection type name. Matching stations get the new printer id committed and are passed back to
 * PrinterStations.
 */
package com.squareup.print;

import com.squareup.mortar.MortarScopes;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.printers.PrinterConnectionChanged;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * Changes existing printer configurations
 * if they refer to a previously non-uniquely identified printer that has
 * its identity changed due to having a unique identifier assigned.
 */
public class HardwarePrinterRenameHandler implements Scoped {

  private final PrinterStations printerStations;
  private final HardwarePrinterTrackerV2 hardwarePrinterTracker;

  @Inject HardwarePrinterRenameHandler(PrinterStations printerStations,
                                       HardwarePrinterTrackerV2 hardwarePrinterTrackerV2) {
    this.printerStations = printerStations;
    this.hardwarePrinterTracker = hardwarePrinterTrackerV2;
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, hardwarePrinterTracker.getPrintersConnectionChanged()
        .subscribe(connectionStateChange -> {
          HardwarePrinter hardwarePrinter = connectionStateChange.getHardwarePrinter();

          // Printers that already serve an enabled station are skipped, so stations that already
          // use the new id are not rewritten on every reconnect.
          if (!(connectionStateChange instanceof PrinterConnectionChanged.Connected)
              || !hardwarePrinter.getHardwareInfo().hasUniqueAttribute()
              || printerStations.hasEnabledStationsFor(hardwarePrinter.getId())) {
            return; // Not a newly-identified printer.
          }

          // The old identity that stations may still hold; the first match below compares it for
          // exact equality.
          String modelName = hardwarePrinter.getHardwareInfo().getNonUniqueId();

          for (PrinterStation station : printerStations.getAllStations()) {

            if (!station.hasHardwarePrinterSelected()) {
              continue; // Only rename stations mapped to hardware printers.
            }
            boolean renameStation;
            if (station.getSelectedHardwarePrinterId().equals(modelName)) {
              renameStation = true;
              Timber.tag("HardwarePrinterRenameHandler")
                  .d("Changing printer station %s to use printer %s because a unique ID was added",
                      station.getName(),
                      hardwarePrinter.getHardwareInfo().getDisplayableModelName());
            } else if (station.getSelectedHardwarePrinterId()
                .contains(hardwarePrinter.getHardwareInfo().uniqueAttribute)
                && hardwarePrinter.getHardwareInfo().connectionTypeName() != null
                && station.getSelectedHardwarePrinterId()
                .startsWith(hardwarePrinter.getHardwareInfo().connectionTypeName())) {
              // Deal with the case where the model wasn't previously exposed.
              renameStation = true;
              // This second match needs three things: the stored id contains the unique attribute,
              // connectionTypeName is non-null, and the stored id starts with that name. The null
              // check keeps startsWith from getting a null argument.
              Timber.tag("HardwarePrinterRenameHandler")
                  .d("Changing printer station %s to use printer %s; model changed during SDK "
                          + "update",
                      station.getName(),
                      hardwarePrinter.getHardwareInfo().getDisplayableModelName());
            } else {
              renameStation = false;
            }

            if (renameStation) {
              station.commit(station.getConfiguration()
                  .buildUpon()
                  .setSelectedHardwarePrinterId(hardwarePrinter.getId())
                  .build());

              // Runs after commit, so the station passed in already carries the new printer id.
              printerStations.addNewPrinterStationByUuid(station);
            }
          }
        }));
  }

  @Override public void onExitScope() {
  }
}
