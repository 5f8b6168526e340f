package com.squareup.brandaudio

/** Plays the app's brand sounds (assets such as `mastercard_success.mp3`) at the brand volume. */
interface BrandAudioPlayer {
  fun playBrandAudioMessage(audioMessage: String)
}
