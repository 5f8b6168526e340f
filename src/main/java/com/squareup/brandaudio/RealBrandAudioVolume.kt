/*
 * Turns the media volume fraction into a whole percentage by truncating: 0.456 gives 45.
 */
package com.squareup.brandaudio

import android.media.AudioManager
import javax.inject.Inject

class RealBrandAudioVolume @Inject constructor(
  private val audioManager: AudioManager
) : BrandAudioVolume {
  override val brandAudioVolumePercentage: Int
    get() = (BrandAudioSettingsController(audioManager).volumeFraction * 100).toInt()
}
