/*
 * Answers cash management questions for the activity scope by combining two sources. The enabled
 * flag and default starting cash come from settings, while shift state and shift creation come
 * from the drawer shift manager. That manager is fetched from the factory again on every call.
 */
package com.squareup.cashmanagementmanager

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory
import com.squareup.cashmanagement.CashManagementSettings
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.common.Money
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealCashManagementManager @Inject constructor(
  private val cashManagementSettings: CashManagementSettings,
  private val cashDrawerShiftManagerFactory: CashDrawerShiftManagerFactory
) : CashManagementManager {

  /**
   * The manager is only switched on here, never off, so calling this when settings are disabled
   * leaves its state unchanged.
   */
  override fun enableCashManagementIfNeeded() {
    if (isCashManagementEnabled) {
      cashDrawerShiftManagerFactory.cashDrawerShiftManager.enableCashManagement(true)
    }
  }

  override fun cashManagementEnabledAndIsOpenShift(): Boolean {
    return cashDrawerShiftManagerFactory.cashDrawerShiftManager.cashManagementEnabledAndIsOpenShift
  }

  override fun createNewOpenCashDrawerShift(value: Money): CashDrawerShift {
    return cashDrawerShiftManagerFactory.cashDrawerShiftManager.createNewOpenCashDrawerShift(value)
  }

  override val defaultStartingCash: Money
    get() = cashManagementSettings.defaultStartingCash

  override val isCashManagementEnabled: Boolean
    get() = cashManagementSettings.isCashManagementEnabled

  /**
   * This is true only when management is enabled and no shift is open. For example, enabled with
   * no open shift gives true.
   */
  override val shouldStartNewCashDrawer: Boolean
    get() = isCashManagementEnabled && !cashManagementEnabledAndIsOpenShift()

  /**
   * Pay in or out needs an open shift, the inverse of shouldStartNewCashDrawer whenever management
   * is enabled.
   */
  override val canPayInOrOut: Boolean
    get() = isCashManagementEnabled && cashManagementEnabledAndIsOpenShift()
}
