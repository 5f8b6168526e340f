/*
 * Runs the Bluetooth printer scouts for the life of a Mortar scope while the printers V2 flag is
 * off. Entering the scope picks the BT scouts, initializes each one and subscribes to its scouted
 * printers. Each emission is written to PrinterScoutResultCache under the scout's class simple
 * name. Exiting destroys the same scouts.
 */
package com.squareup.print

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.printers.ConnectionType
import com.squareup.printers.HardwarePrinter
import com.squareup.printers.PrinterScoutV2
import com.squareup.printers.PrintersV2FlagProvider

import dagger.Lazy

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

/**
 * Starts and stops the Bluetooth PrinterScouts and feeds their results into the
 * [PrinterScoutResultCache]. Only used when the printers V2 flag is disabled.
 */
@SingleIn(LoggedInScope::class)
class BluetoothPrinterScoutShim @Inject constructor(
  private val printerScoutResultCache: PrinterScoutResultCache,
  private val printerScoutsLazy: Lazy<@JvmSuppressWildcards Set<PrinterScoutV2>>,
  private val printersV2FlagProvider: PrintersV2FlagProvider,
) : Scoped {
  /**
   * Assigned only in onEnterScope after the flag check, and read only in onExitScope behind the
   * same check.
   */
  private lateinit var bluetoothScouts: List<PrinterScoutV2>

  override fun onEnterScope(scope: MortarScope) {
    if (printersV2FlagProvider.isPrintersV2FlagEnabled()) {
      return
    }

    // The Lazy set is resolved only on this path, so the scouts are never built while the flag is
    // on.
    bluetoothScouts = printerScoutsLazy.get().filter { it.connectionType == ConnectionType.BT }

    bluetoothScouts.forEach { scout ->
      scout.initialize()
      // The subscription is tied to the scope, and two scouts of the same class would write under
      // the same cache key.
      scout.scoutedPrinters.subscribeWith(scope) { newResults: Set<HardwarePrinter> ->
        printerScoutResultCache.updateScoutResult(
          scout::class.simpleName!!,
          newResults.toList()
        )
      }
    }
  }

  override fun onExitScope() {
    if (printersV2FlagProvider.isPrintersV2FlagEnabled()) {
      return
    }

    bluetoothScouts.forEach(PrinterScoutV2::destroy)
  }
}
