package com.squareup.payment.offline

import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.EmployeeManagementModeDecider
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import javax.inject.Inject

/**
 * Returns true if offline mode CAN be turned on. That is, if offline mode can currently be turned
 * off and on as desired by the user (but the user may not have yet actually chosen to do this).
 */
class RealOfflineModeCanBeOffered @Inject constructor(
  private val features: Features,
  private val employeeManagement: EmployeeManagement,
  private val employeeManagementModeDecider: EmployeeManagementModeDecider
) : OfflineModeCanBeOffered {

  /**
   * An enabled DEVICE_SETTINGS always yields false, whatever the store-and-forward flags say.
   */
  override fun value(): Boolean {
    return isStoreAndForwardEnabled && !features.isEnabled(Feature.DEVICE_SETTINGS)
  }

  /**
   * The opt-in flag alone is enough. Otherwise this depends on the employee check below.
   */
  private val isStoreAndForwardEnabled: Boolean
    get() = features.isEnabled(Feature.OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS) ||
        supportsStoreAndForwardPayment

  // Checks the global feature flag and if offline mode can be turned on/off in CPOS&R for employees.
  // Returns the feature flag if the employee cannot change offline settings, false otherwise.
  private val supportsStoreAndForwardPayment: Boolean
    get() {
      // All three conditions must hold. An employee lacking either permission falls through to the
      // global flag, and so does any other mode.
      if (employeeManagementModeDecider.mode == EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN &&
          employeeManagement.hasPermission(Permission.SETTINGS) &&
          employeeManagement.hasPermission(Permission.CHANGE_OFFLINE_MODE_SETTING)) {
        return false
      }
      return features.isEnabled(Feature.SUPPORTS_STORE_AND_FORWARD_PAYMENTS)
    }
}
