package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics.ScaleAnalytics
import com.squareup.cdx.analytics.PeripheralAnalytics.ScaleEs2Analytics
import kotlinx.serialization.json.Json

/**
 * Builds the ES2 scale events: the event value names what happened, and the raw data is the
 * scale's connection type, maker and model as JSON.
 */
object ScaleEs2EventFactory {
  fun forScaleConnected(scale: ScaleAnalytics) =
    ScaleEs2Event(PeripheralEventValue.SCALE_CONNECTED.value, scale.toRawData())

  fun forScaleDisconnected(scale: ScaleAnalytics) =
    ScaleEs2Event(PeripheralEventValue.SCALE_DISCONNECTED.value, scale.toRawData())

  fun forScaleReadSuccess(scale: ScaleAnalytics) =
    ScaleEs2Event(PeripheralEventValue.SCALE_READ_SUCCESS.value, scale.toRawData())

  fun forScaleReadFail(scale: ScaleAnalytics) =
    ScaleEs2Event(PeripheralEventValue.SCALE_READ_FAIL.value, scale.toRawData())

  private fun ScaleAnalytics.toRawData(): String = Json.encodeToString(
    ScaleEs2Analytics.serializer(),
    ScaleEs2Analytics(connectionType, manufacturerName, modelName)
  )
}
