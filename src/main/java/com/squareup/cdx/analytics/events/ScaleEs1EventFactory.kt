/*
 * Maps scale lifecycle moments to ScaleLogEvent subclasses, each with its PeripheralEventValue.
 * Connect and disconnect share the connection event. A successful read adds reading details, and a
 * failed read adds an error description.
 */
package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics.ScaleAnalytics

object ScaleEs1EventFactory {
  fun forScaleConnected(scale: ScaleAnalytics) =
    ScaleLogEvent.ScaleConnectionLogEvent(PeripheralEventValue.SCALE_CONNECTED, scale)

  fun forScaleDisconnected(scale: ScaleAnalytics) =
    ScaleLogEvent.ScaleConnectionLogEvent(PeripheralEventValue.SCALE_DISCONNECTED, scale)

  fun forScaleReadSuccess(scale: ScaleAnalytics) =
    ScaleLogEvent.ScaleStableReadingLogEvent(PeripheralEventValue.SCALE_READ_SUCCESS, scale)

  fun forScaleReadFail(scale: ScaleAnalytics) =
    ScaleLogEvent.ScaleErrorReadingLogEvent(PeripheralEventValue.SCALE_READ_FAIL, scale)
}
