/*
 * Holds the context block of an uploaded message, grouped into app, device, OS, screen, network
 * and location parts. CdpEventFactory builds a fresh one for each message.
 */
package com.squareup.cdp.internal.json.context

/** What a CDP message says of the app, the device and the session it was logged in. */
data class CdpContext(
  val app: App,
  val device: Device,
  val os: Os,
  val screen: Screen,
  val network: Network,
  val locale: String?,
  val location: Location?,
  val sessionId: String,
  val sessionStartTime: Long,
  val traceId: String,
  val uptimeMillis: Long,
  val subject: Map<String, Any?>
) {
  data class App(
    val name: String,
    val versionName: String,
    val versionCode: String
  )

  data class Device(
    val manufacturer: String?,
    val model: String?,
    val advertisingId: String?
  )

  data class Os(
    val name: String,
    val version: String?,
    val sdkInt: Int
  )

  data class Screen(
    val width: Int,
    val height: Int,
    val density: Float
  )

  /**
   * wifi and cellular can both be false: with no active network, or when the system refuses the
   * query.
   */
  data class Network(
    val wifi: Boolean,
    val cellular: Boolean,
    val carrier: String?,
    val countryIso: String?
  )

  /**
   * accuracy is null when the source location reported none.
   */
  data class Location(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?
  )
}
