package com.squareup.cashmanagement

import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.util.ReadOnlyCursorList
import java.util.Date

/** The cash drawer shifts kept on this device. */
interface CashDrawerShiftStore {
  /** The shifts in [state], newest start first. */
  fun getCashDrawerShifts(state: CashDrawerShift.State): ReadOnlyCursorList<CashDrawerShiftRow>

  /** The open shift, or null when none is open. */
  fun getOpenCashDrawerShift(): CashDrawerShift?

  fun getCashDrawerShift(shiftId: String): CashDrawerShift?

  /** Saves the shift, replacing the one with its client id. */
  fun saveCashDrawerShift(cashDrawerShift: CashDrawerShift)

  /** Replaces every stored shift with these. */
  fun repopulateCashDrawerShifts(cashDrawerShifts: List<CashDrawerShift>)

  /** Drops the shifts in [state] that started before [latestDate]. */
  fun dropCashDrawerShifts(state: CashDrawerShift.State, latestDate: Date)

  fun dropAllCashDrawerShifts()

  fun close()
}
