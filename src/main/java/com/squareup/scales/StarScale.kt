/*
 * Adapts a vendor scale to the Scale interface. startConnection builds connection info,
 * disconnects any earlier scale and connects a new one with the shared callback. The callback
 * pushes each reading, or a failed connect, into a behavior relay. scaleEvents exposes that relay,
 * and unitOfMeasurement is derived from its stable readings only.
 */
package com.squareup.scales

import android.app.Application
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.scales.ScaleEvent.NoReadingEvent
import com.squareup.scales.ScaleEvent.StableReadingEvent
import com.squareup.scales.ScaleEvent.UnstableReadingEvent
import com.starmicronics.starmgsio.ConnectionInfo
import com.starmicronics.starmgsio.ScaleCallback
import com.starmicronics.starmgsio.ScaleData
import com.starmicronics.starmgsio.StarDeviceManager
import io.reactivex.Observable
import com.starmicronics.starmgsio.Scale as StarMgsScale

/**
 * A Star Micronics scale, reached through the vendor's scale library. Its readings arrive on the
 * main thread and are turned into [ScaleEvent]s.
 */
class StarScale(
  private val application: Application
) : Scale {

  /**
   * The relay replays its latest event to new subscribers and has no error or completion.
   * Connection failures therefore arrive as NoReadingEvents, not as stream errors.
   */
  private val scaleEventRelay = BehaviorRelay.create<ScaleEvent>()

  /**
   * hide() stops subscribers from casting back to the relay and pushing events into it.
   */
  override val scaleEvents: Observable<ScaleEvent> = scaleEventRelay.hide()

  /**
   * distinctUntilChanged means a run of gram readings emits G once, and a later ounce reading then
   * emits OZ.
   */
  override val unitOfMeasurement: Observable<UnitOfMeasurement> = scaleEvents
      .ofType(StableReadingEvent::class.java)
      .map { it.unitOfMeasurement }
      .distinctUntilChanged()

  private var scale: StarMgsScale? = null

  private val callback = object : ScaleCallback() {
    override fun onConnect(scale: StarMgsScale, status: Int) {
      // A successful connect emits nothing. Events start with the first data read.
      if (status != StarMgsScale.CONNECT_SUCCESS) {
        scaleEventRelay.accept(NoReadingEvent(status = Status.ERROR))
      }
    }

    override fun onReadScaleData(scale: StarMgsScale, data: ScaleData) {
      scaleEventRelay.accept(data.toScaleEvent())
    }
  }

  /** Connects to the scale found under [identifier]; readings start once it is connected. */
  fun startConnection(identifier: String, interfaceType: ConnectionInfo.InterfaceType) {
    val builder = ConnectionInfo.Builder()
    when (interfaceType) {
      ConnectionInfo.InterfaceType.BLE -> builder.setBleInfo(identifier)
      else -> builder.setUsbInfo(identifier)
    }
    // Only the newest scale stays connected, because a second startConnection drops the first.
    scale?.disconnect()
    // If createScale returns null, scale stays null, connect is never called and no event is
    // emitted.
    scale = StarDeviceManager(application).createScale(builder.build())
        ?.also { it.connect(callback) }
  }

  private fun ScaleData.toScaleEvent(): ScaleEvent = when (status) {
    ScaleData.Status.STABLE -> {
      val unit = unit.toUnitOfMeasurement()
      // A stable reading in a unit outside G, MG, LB and OZ becomes a DECODING_ERROR instead of a
      // reading.
      if (unit == null) {
        NoReadingEvent(status = Status.DECODING_ERROR)
      } else {
        StableReadingEvent(null, unit, weight, numberOfDecimalPlaces, dataType.toNetOrGross())
      }
    }
    ScaleData.Status.UNSTABLE -> UnstableReadingEvent(null)
    else -> NoReadingEvent(status = Status.ERROR)
  }

  private fun ScaleData.Unit.toUnitOfMeasurement(): UnitOfMeasurement? = when (this) {
    ScaleData.Unit.G -> UnitOfMeasurement.G
    ScaleData.Unit.MG -> UnitOfMeasurement.MG
    ScaleData.Unit.LB -> UnitOfMeasurement.LB
    ScaleData.Unit.OZ -> UnitOfMeasurement.OZ
    else -> null
  }

  private fun ScaleData.DataType.toNetOrGross(): NetOrGross = when (this) {
    // NET_NOT_TARED is still reported as NET.
    ScaleData.DataType.NET, ScaleData.DataType.NET_NOT_TARED -> NetOrGross.NET
    ScaleData.DataType.GROSS -> NetOrGross.GROSS
    else -> NetOrGross.UNKNOWN
  }
}
