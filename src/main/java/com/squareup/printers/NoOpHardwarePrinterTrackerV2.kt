/*
 * Implements HardwarePrinterTrackerV2 without tracking anything. Lookups return null, the snapshot
 * is empty, and both streams stay silent.
 */
package com.squareup.printers

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class NoOpHardwarePrinterTrackerV2 @Inject constructor() : HardwarePrinterTrackerV2 {
  override fun initialize() = Unit
  override fun destroy() = Unit
  /**
   * Null for every id, even one seen before, because nothing is cached.
   */
  override fun getCachedHardwareInfo(hardwarePrinterId: String): HardwarePrinter.HardwareInfo? = null
  override fun getPrinter(hardwarePrinterId: String): HardwarePrinter? = null
  /**
   * Observable.never emits nothing and never completes, so subscribers wait indefinitely rather
   * than receiving an empty set.
   */
  override fun getAvailablePrinters(): Observable<Set<HardwarePrinter>> = Observable.never()
  override fun availablePrinters(): Set<HardwarePrinter> = emptySet()
  override fun getPrintersConnectionChanged(): Observable<PrinterConnectionChanged> =
    Observable.never()
}
