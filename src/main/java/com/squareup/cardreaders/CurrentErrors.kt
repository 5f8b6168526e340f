/*
 * Reduces the recorded connection errors to at most one disconnection reason, combined with
 * whether the reader had connected. Callers set the mutable fields and then call reason(). If
 * neither a BLE error nor an LCR failure is set, the result is null.
 */
package com.squareup.cardreaders

import com.squareup.blecoroutines.Event.CREATE_BOND_FAILED
import com.squareup.blecoroutines.Event.TIMEOUT
import com.squareup.cardreader.ble.Error.SERVICE_CHARACTERISTIC_VERSION
import com.squareup.cardreaders.LcrFailure.BackendFailed
import com.squareup.cardreaders.LcrFailure.FeatureFlagsFailed
import com.squareup.cardreaders.LcrFailure.R6NotAllowed
import com.squareup.cardreaders.LcrFailure.UnknownReaderType
import com.squareup.cardreaders.LcrOutput.LcrFailed
import com.squareup.cardreaders.Reason.BluetoothDisabled
import com.squareup.cardreaders.Reason.ErrorConnecting
import com.squareup.cardreaders.Reason.ServiceVersionIncompatible
import com.squareup.cardreaders.Reason.Timeout
import com.squareup.cardreaders.Reason.UnableToCreateBond
import com.squareup.cardreaders.Reason.Unknown

/** A mutable accumulator for connection errors. */
internal data class CurrentErrors(
  var connected: Boolean = false,
  var bleError: BleError? = null,
  var lcrError: LcrFailed? = null
) {
  /** Returns the reason for the disconnection, or null if there is no error. */
  fun reason(): DisconnectionReason? = cause()?.let { DisconnectionReason(connected, it) }

  /**
   * The checks run in priority order: disabled Bluetooth comes first, then any LCR failure, then
   * BLE events. For example, a BLE timeout together with BackendFailed yields ErrorConnecting, not
   * Timeout.
   */
  private fun cause(): Reason? = when {
    bleError?.bluetoothWasDisabled == true -> BluetoothDisabled
    lcrError == null -> when {
      bleError == null -> null
      // bleError is non-null from here on, because the branch above already returned null when it
      // was unset.
      bleError!!.disconnection.connectionError
          ?.connectionEvent == SERVICE_CHARACTERISTIC_VERSION -> ServiceVersionIncompatible
      bleError!!.disconnection.bleError?.event == TIMEOUT -> Timeout
      // Any other BLE event, or a disconnection that carries no event, maps to Unknown.
      bleError!!.disconnection.bleError?.event == CREATE_BOND_FAILED -> UnableToCreateBond
      else -> Unknown
    }
    // Different `lcrError`s doesn't matter, we don't act on them differently at the moment.
    else -> when (lcrError!!.failure) {
      // All four LCR failures shown give the same reason, ErrorConnecting.
      BackendFailed -> ErrorConnecting
      UnknownReaderType -> ErrorConnecting
      FeatureFlagsFailed -> ErrorConnecting
      R6NotAllowed -> ErrorConnecting
    }
  }
}
