package com.squareup.printers

import io.reactivex.Observable

/**
 * Sort a set of [HardwarePrinter] by their [HardwareInfo.getDisplayableModelName].
 */
fun Set<HardwarePrinter>.sortedPrinters() = sortedBy { it.hardwareInfo.displayableModelName }

/**
 * Maps sorted printers from [HardwarePrinterTrackerV2.getAvailablePrinters].
 */
fun HardwarePrinterTrackerV2.sortedPrinters(): Observable<List<HardwarePrinter>> =
  availablePrinters.map { it.sortedPrinters() }

/**
 * Filter a set of [HardwarePrinter] by their [HardwareInfo.connectionType].
 */
fun Set<HardwarePrinter>.filterByConnectionType(connectionType: ConnectionType): Set<HardwarePrinter> =
  filterTo(LinkedHashSet()) {
    // filterTo a LinkedHashSet keeps the input's iteration order, so the result can still be
    // sorted or compared predictably.
    it.hardwareInfo.connectionType == connectionType
  }
