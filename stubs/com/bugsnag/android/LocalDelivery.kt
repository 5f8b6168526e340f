// Stand-in for the crash reporting service that the library delivers to (its default delivery
// posts to the service's servers, which can't be reached here): each event payload handed over is
// kept as the JSON the service would receive (the latest 20) and reported delivered; sessions are
// taken and dropped.
package com.bugsnag.android

import java.io.StringWriter

object LocalDelivery : Delivery {
  private const val KEPT = 20
  private val payloads = java.util.ArrayDeque<String>()

  /** The event payloads received, oldest first, as JSON. */
  @JvmStatic val events: List<String> get() = synchronized(payloads) { payloads.toList() }

  override fun deliver(payload: Session, deliveryParams: DeliveryParams) = DeliveryStatus.DELIVERED

  override fun deliver(payload: EventPayload, deliveryParams: DeliveryParams): DeliveryStatus {
    val json = StringWriter().also { writer -> JsonStream(writer).use { payload.toStream(it) } }.toString()
    synchronized(payloads) {
      payloads.addLast(json)
      if (payloads.size > KEPT) payloads.removeFirst()
    }
    return DeliveryStatus.DELIVERED
  }
}
