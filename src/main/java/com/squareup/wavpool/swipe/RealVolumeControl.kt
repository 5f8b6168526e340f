package com.squareup.wavpool.swipe

import android.media.AudioManager
import kotlin.math.roundToInt

/** Sets the media stream to [volumeAdjustment] of its maximum (the device's reader volume). */
class RealVolumeControl(
  private val audioManager: AudioManager,
  private val volumeAdjustment: Float
) : VolumeControl {
  override fun setReaderVolume() {
    val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    val volume = (max * volumeAdjustment).roundToInt().coerceIn(0, max)
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
  }
}
