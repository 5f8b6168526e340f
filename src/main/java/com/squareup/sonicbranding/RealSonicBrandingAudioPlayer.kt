/*
 * Plays a card-network sound for a reader audio-visual ID. It does nothing if payment sound
 * settings disallow card network sounds. Otherwise it maps the ID to an audio file name, logs an
 * analytics event and hands the file name to the single-play brand audio player.
 */
package com.squareup.sonicbranding

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.brandaudio.SinglePlayBrandAudioPlayer
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.dagger.ActivityScope
import com.squareup.logging.RemoteLog
import javax.inject.Inject
import timber.log.Timber

/**
 * A [SonicBrandingAudioPlayer] that plays sonic branding audio using a
 * [SinglePlayBrandAudioPlayer].
 */
@ContributesBinding(ActivityScope::class)
class RealSonicBrandingAudioPlayer @Inject constructor(
  private val brandingAudioPlayer: SinglePlayBrandAudioPlayer,
  private val analytics: SonicBrandingAudioPlayerAnalytics,
  private val paymentSoundSettings: PaymentSoundSettings
) : SonicBrandingAudioPlayer {
  override fun playSonicBrandingAudio(
    audioId: CrAudioVisualId,
    checkoutClientId: String
  ) {
    // This check comes first, so a disabled setting also suppresses the debug log and any
    // unexpected-ID warning.
    if (!paymentSoundSettings.allowCardNetworkSounds) return

    Timber.tag("RealSonicBrandingAudioPlayer").d("SonicBranding playing audio $audioId")

    val soundToPlay = when (audioId) {
      CrAudioVisualId.CR_AUDIO_VISUAL_MASTERCARD_SUCCESS -> MASTERCARD_SUCCESS
      else -> {
        // IDs other than the Mastercard success ID are reported as a remote warning, and the
        // return skips both analytics and playback, so only mapped IDs produce an event.
        RemoteLog.w(UnhandledAudioVisualId("Unexpected SonicBranding ID $audioId"))
        return
      }
    }

    analytics.logPlaySonicBrandingAudio(checkoutClientId)
    brandingAudioPlayer.playBrandAudioMessage(soundToPlay)
  }

  companion object {
    const val MASTERCARD_SUCCESS = "mastercard_success.mp3"
  }
}
