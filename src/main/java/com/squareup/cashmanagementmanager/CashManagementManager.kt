package com.squareup.cashmanagementmanager

import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.common.Money

/** Cash management as the checkout sees it: the setting, and the current cash drawer shift. */
interface CashManagementManager {
  /** Turns cash management on for the shift manager when the setting says it is on. */
  fun enableCashManagementIfNeeded()

  /** True when cash management is on and a shift is open. */
  fun cashManagementEnabledAndIsOpenShift(): Boolean

  /** Opens a new cash drawer shift starting with [value] in the drawer. */
  fun createNewOpenCashDrawerShift(value: Money): CashDrawerShift

  /** The cash a new drawer starts with by default. */
  val defaultStartingCash: Money

  /** Whether the cash management setting is on. */
  val isCashManagementEnabled: Boolean

  /** True when a new cash drawer shift should be started before taking cash. */
  val shouldStartNewCashDrawer: Boolean

  /** True when cash may be paid in or out of the drawer. */
  val canPayInOrOut: Boolean
}
