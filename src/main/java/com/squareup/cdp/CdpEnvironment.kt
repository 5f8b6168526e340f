/*
 * Holds optional locale, advertising id, location and subject pairs for CDP events. The subject
 * map is checked by requireValidCdpValue whenever an instance is built.
 */
package com.squareup.cdp

import android.location.Location
import com.squareup.cdp.events.requireValidCdpValue
import java.util.Locale

data class CdpEnvironment(
  val locale: Locale? = null,
  val advertisingId: String? = null,
  val location: Location? = null,
  // key/value pairs related to the event subject.
  val subject: Map<String, Any?> = emptyMap()
) {
  init {
    subject.requireValidCdpValue()
  }
}
