package com.squareup.brandaudio

import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import javax.inject.Inject

/** Reads the media stream's volume, which brand sounds play on. */
class BrandAudioSettingsController @Inject constructor(
  private val audioManager: AudioManager
) {
  /** The media volume as a fraction from 0 to 1 of the stream's range. */
  val volumeFraction: Float
    get() {
      val max = audioManager.getStreamMaxVolume(STREAM_MUSIC)
      return if (max <= 0) 0f else audioManager.getStreamVolume(STREAM_MUSIC).toFloat() / max
    }

  /** A silent or vibrating ringer silences brand sounds too. */
  val isMuted: Boolean
    get() = audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL
}
