package com.squareup.brandaudio

/** The volume brand sounds play at, as a percentage of the device's media volume range. */
interface BrandAudioVolume {
  val brandAudioVolumePercentage: Int
}
