package com.squareup.cashdrawermanager

/** Opens the cash drawers connected to this device. */
interface CashDrawerManager {
  val isCashDrawerConnected: Boolean

  fun openAllCashDrawers()
}
