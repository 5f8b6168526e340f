/*
 * Merges two independent streams: a connectivity event under one fixed key, built from the latest
 * internet state and offline-mode flag, and a session event under another, built from each
 * passcode state. Each stream keeps overwriting its own single table entry.
 */
package com.squareup.features.connected.peripheral.monitoring.pointofsale

import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.allCardreaders
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.features.connected.peripheral.monitoring.EventCategory.CONNECTIVITY
import com.squareup.features.connected.peripheral.monitoring.EventCategory.SESSION
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.SimplePeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.features.connected.peripheral.monitoring.internal.R
import com.squareup.payment.OfflineModeMonitor
import com.squareup.permissions.EmployeeManagementPasscodeState
import com.squareup.permissions.EmployeeManagementPasscodeStateProvider
import com.squareup.settings.server.Features
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Reports the point of sale itself: whether it is offline (and, with offline mode and card readers,
 * whether only swipes can be taken), and the session, which shows the business name unless the
 * device waits for a team member's passcode.
 */
class PosPeripheralMonitor @Inject constructor(
  private val cardreaders: Cardreaders,
  private val offlineMonitor: OfflineModeMonitor,
  private val connectivityMonitor: ConnectivityMonitor,
  private val profileState: MerchantLocationSettingsProvider,
  private val employeeManagement: EmployeeManagementPasscodeStateProvider,
  features: Features
) : PeripheralMonitor<SimplePeripheralEvent> {

  override val peripheralEventStream: Observable<SimplePeripheralEvent>
    get() = Observable.merge(connectivityEvents(), sessionEvents())

  /**
   * combineLatest waits for both sources to emit once, then rebuilds the event on each distinct
   * change of either.
   */
  private fun connectivityEvents(): Observable<SimplePeripheralEvent> =
    Observable
      .combineLatest(
        connectivityMonitor.internetState().distinctUntilChanged(),
        offlineMonitor.offlineMode().distinctUntilChanged()
      ) { internetState, inOfflineMode ->
        when {
          // Connected wins over every other case, even with offline mode on.
          internetState == InternetState.CONNECTED -> connectivityEvent(EventPriority.READY, null)
          // The swipe-only message needs offline mode on, no EMV offline support and a connected
          // reader; readers are checked only when the internet state or offline mode changes, so a
          // reader connecting later doesn't emit on its own.
          inOfflineMode && !offlineMonitor.supportsEmvOffline() && hasConnectedReaders() ->
            connectivityEvent(EventPriority.WARNING, R.string.pos_status_message_offline_swipe_only)
          else -> connectivityEvent(EventPriority.WARNING, R.string.pos_status_message_offline)
        }
      }

  /**
   * The business name is read on each passcode state, so a name change alone doesn't update the
   * message.
   */
  private fun sessionEvents(): Observable<SimplePeripheralEvent> =
    employeeManagement.employeeManagementPasscodeState().map { passcodeState ->
      val waitsForPasscode =
        passcodeState is EmployeeManagementPasscodeState.PasscodeEnabled && passcodeState.isLoggedOut
      // The priority is always READY; only the message changes, null while a passcode-enabled
      // device is logged out.
      SimplePeripheralEvent(
        category = SESSION,
        key = SESSION_KEY,
        priority = EventPriority.READY,
        message = if (waitsForPasscode) null else FixedText<CharSequence>(profileState.businessName)
      )
    }

  /**
   * Reads the current readers once per call; no reader stream is watched here.
   */
  private fun hasConnectedReaders(): Boolean =
    cardreaders.allCardreaders().any { it is Cardreader.Connected }

  private fun connectivityEvent(
    priority: EventPriority,
    messageId: Int?
  ) = SimplePeripheralEvent(
    category = CONNECTIVITY,
    key = CONNECTIVITY_KEY,
    priority = priority,
    message = messageId?.let { ResourceString(it) }
  )

  /**
   * Fixed keys: each stream has one entry in the table, replaced by every event it sends.
   */
  private companion object {
    const val CONNECTIVITY_KEY = "internet"
    const val SESSION_KEY = "session"
  }
}
