package com.squareup.printers

import io.reactivex.Observable

/** A scout that looks for printers of one kind; the logged-in session collects them into a set. */
interface PrinterScoutV2 {
  /** The kind of connection the printers this scout finds use. */
  val connectionType: ConnectionType

  /** The printers found so far; each emission is the whole current set. */
  val scoutedPrinters: Observable<Set<HardwarePrinter>>

  /** Starts looking for printers. */
  fun initialize()

  /** Stops looking and lets go of what [initialize] took. */
  fun destroy()
}
