package com.squareup.cashdrawer

import io.reactivex.Observable

/** Keeps track of the cash drawers that can be opened, and opens them. */
interface CashDrawerTracker {
  /** Told when drawers are opened, connected or disconnected. */
  interface Listener {
    fun cashDrawersOpened()

    fun cashDrawerDisconnected(cashDrawer: CashDrawer, disconnectReason: CashDrawer.DisconnectReason)

    fun cashDrawerConnected(cashDrawer: CashDrawer)
  }

  fun addListener(listener: Listener)

  fun removeListener(listener: Listener)

  fun hasAvailableCashDrawers(): Boolean

  fun getAvailableCashDrawers(): List<CashDrawer>

  /** The available drawers, again each time they change. */
  fun cashDrawers(): Observable<List<CashDrawer>>

  fun getAvailablePrinterCashDrawerCount(): Int

  fun getAvailableUsbCashDrawerCount(): Int

  fun openAllCashDrawers()

  /** Whether drawers may be available, before they are all known. */
  fun mayHaveAvailableCashDrawers(): Boolean
}
