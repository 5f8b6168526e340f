/*
 * Derives scale status events from the tracker's stream of connected-scale maps. Each new map is
 * paired with the one before it. Scales missing from the new map are reported ready with no
 * message. Each scale still present gets a connected event, followed by its readings mapped to
 * ready or warning. switchMap drops the previous map's reading streams when a new map arrives.
 */
package com.squareup.features.connected.peripheral.monitoring.scale

import com.squareup.features.connected.peripheral.monitoring.EventCategory.SCALE
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.features.connected.peripheral.monitoring.SimplePeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.internal.R
import com.squareup.scales.ScaleEvent
import com.squareup.scales.ScaleTracker
import com.squareup.scales.ScaleTracker.HardwareScale
import com.squareup.scales.Status
import com.squareup.ui.model.resources.ResourceString
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Reports each connected scale (keyed by its name and address): ready while its readings are
 * stable, a warning while they aren't or it can't weigh. A scale that goes away is reported ready
 * with no message, which clears it from the status bar.
 */
class ScalePeripheralMonitor @Inject constructor(
  private val scaleTracker: ScaleTracker
) : PeripheralMonitor<SimplePeripheralEvent> {

  /**
   * startWith and buffer(2, 1) turn the maps into consecutive pairs: maps A then B give [{}, A]
   * and then [A, B]. The size filter drops the one-map buffer that buffer emits when the source
   * completes.
   */
  override val peripheralEventStream: Observable<SimplePeripheralEvent>
    get() = scaleTracker.connectedScales
      .startWith(emptyMap<HardwareScale, com.squareup.scales.Scale>())
      .buffer(2, 1)
      .filter { it.size == 2 }
      .switchMap { (before, now) ->
        val gone = (before.keys - now.keys).map { event(it, EventPriority.READY, null) }
        // Every scale in the new map starts again with a connected ready event, including ones
        // already connected, because switchMap resubscribes to its readings.
        val readings = now.map { (hardware, scale) ->
          scale.scaleEvents
            .map { reading -> reading.toEvent(hardware) }
            .startWith(event(hardware, EventPriority.READY, R.string.scale_applet_status_connected))
        }
        // Events for scales that went away come first; the readings of the remaining scales then
        // interleave as they arrive.
        Observable.fromIterable(gone).concatWith(Observable.merge(readings))
      }

  /**
   * A stable reading puts the scale back to ready with the connected text, clearing an earlier
   * warning under the same key.
   */
  private fun ScaleEvent.toEvent(hardware: HardwareScale): SimplePeripheralEvent =
    when (this) {
      is ScaleEvent.StableReadingEvent ->
        event(hardware, EventPriority.READY, R.string.scale_applet_status_connected)
      is ScaleEvent.UnstableReadingEvent ->
        event(hardware, EventPriority.WARNING, R.string.scale_applet_status_scale_unstable)
      is ScaleEvent.NoReadingEvent -> event(
        hardware,
        EventPriority.WARNING,
        when (status) {
          // This when has no else, so it must cover every Status for the code to compile.
          Status.OVER_MAXIMUM_WEIGHT -> R.string.scale_applet_status_over_capacity
          Status.UNDER_MINIMUM_WEIGHT -> R.string.scale_applet_status_under_capacity
          Status.ERROR -> R.string.scale_applet_status_error
          Status.DECODING_ERROR -> R.string.scale_applet_status_firmware_error
        }
      )
    }

  /**
   * The key joins deviceName and deviceAddress with a colon, so the events for a scale that went
   * away and for its readings match.
   */
  private fun event(
    hardware: HardwareScale,
    priority: EventPriority,
    messageId: Int?
  ) = SimplePeripheralEvent(
    category = SCALE,
    key = "${hardware.deviceName}:${hardware.deviceAddress}",
    priority = priority,
    message = messageId?.let { ResourceString(it) }
  )
}
