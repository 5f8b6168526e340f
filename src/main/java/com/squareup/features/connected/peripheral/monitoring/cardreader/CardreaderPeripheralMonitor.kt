/*
 * Merges three streams into one stream of reader events. The first re-maps every reader on each
 * cardreaders state change. The second reports reader removal and the start of a search. The third
 * re-maps every reader whenever internet state or offline mode changes. Per-reader mapping goes
 * through CardreaderStateMapper, using offline mode, connectivity and EMV offline support as read
 * at the moment each reader is mapped. Only the cardreaders state stream passes its results
 * through the Bluetooth-off override.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.allCardreaders
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.PressButtonToReconnect
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.TurnOnBluetooth
import com.squareup.payment.OfflineModeMonitor
import io.reactivex.Observable
import javax.inject.Inject

class CardreaderPeripheralMonitor @Inject constructor(
  private val cardreaders: Cardreaders,
  private val bluetooth: BluetoothUtils,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val connectivityMonitor: ConnectivityMonitor
) : PeripheralMonitor<CardreaderPeripheralMonitorEvent> {

  /**
   * A getter rather than a stored value, so each mapping call reads the current EMV offline
   * support from the monitor.
   */
  private val supportsEmvOffline get() = offlineModeMonitor.supportsEmvOffline()

  /**
   * Because this is a getter, each access builds a fresh merged Observable, and each subscriber
   * gets its own subscriptions to all three sources.
   */
  override val peripheralEventStream: Observable<CardreaderPeripheralMonitorEvent>
    get() = Observable.merge(
        cardreaderStateStream(),
        cardreaderLifecycleStream(),
        offlineModeCardReaderState()
    )

  /**
   * The two sources emit different types, hence merge<Any>; the emitted value is ignored and only
   * serves as a trigger to re-map all readers.
   */
  private fun offlineModeCardReaderState(): Observable<CardreaderPeripheralMonitorEvent> =
    Observable.merge<Any>(
        connectivityMonitor.internetState().distinctUntilChanged(),
        offlineModeMonitor.offlineMode().distinctUntilChanged()
    ).flatMap {
      // Every known reader is re-emitted on each trigger, so one connectivity flip yields up to
      // one event per reader; these results skip bluetoothOffOverride.
      Observable.fromIterable(cardreaders.allCardreaders())
    }.flatMapMaybe { cardReader ->
      CardreaderStateMapper(
          cardReader,
          offlineModeMonitor.isInOfflineMode(), connectivityMonitor.isConnected(),
          supportsEmvOffline
      )
    }

  /**
   * flatMapMaybe drops a reader whose mapper Maybe completes empty, and otherwise forwards its
   * single event.
   */
  private fun cardreaderStateStream(): Observable<CardreaderPeripheralMonitorEvent> =
    cardreaders.cardreadersState
        .flatMap { Observable.fromIterable(it.allCardreaders) }
        .flatMapMaybe { cardReader ->
          CardreaderStateMapper(
              cardReader,
              offlineModeMonitor.isInOfflineMode(), connectivityMonitor.isConnected(),
              supportsEmvOffline
          )
        }
        .map { bluetoothOffOverride(it, bluetooth.isEnabled()) }

  private fun cardreaderLifecycleStream(): Observable<CardreaderPeripheralMonitorEvent> =
    cardreaders.cardreadersState
        .flatMapMaybe(CardreaderRemovedMapper::invoke)

  private fun bluetoothOffOverride(
    result: CardreaderPeripheralMonitorEvent,
    isBtEnabled: Boolean
  ): CardreaderPeripheralMonitorEvent {
    // For example, PressButtonToReconnect for reader R while Bluetooth is off becomes
    // TurnOnBluetooth(R); every other event, or any event while Bluetooth is on, passes through
    // unchanged.
    return if (result is PressButtonToReconnect && !isBtEnabled) TurnOnBluetooth(result.reader)
    else result
  }
}
