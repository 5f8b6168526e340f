/*
 * Logs the analytics event recorded when a sonic branding tone starts, attaching the checkout
 * client ID and the brand audio volume percentage read at logging time.
 */
package com.squareup.sonicbranding

import com.squareup.analytics.Analytics
import com.squareup.brandaudio.BrandAudioVolume
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

class SonicBrandingAudioPlayerAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val brandAudioVolume: BrandAudioVolume
) {
  fun logPlaySonicBrandingAudio(checkoutClientId: String) {
    // Tone name and card brand are fixed to Success and Mastercard, which matches the only sound
    // the player maps.
    analytics.logEvent(
        SonicBrandingEvent(
            "Success", "Mastercard",
            checkoutClientId, brandAudioVolume.brandAudioVolumePercentage
        )
    )
  }

  data class SonicBrandingEvent(
    val tone_name: String,
    val card_brand: String,
    val checkout_client_id: String,
    val device_volume_percent: Int
  ) : EventStreamEvent(
      EventStream.Name.ACTION,
      "Checkout Audio Tone Did Begin Playing"
  )
}
