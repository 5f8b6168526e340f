package com.squareup.brandaudio

/** Plays one of the app's brand sounds (an asset such as `order_notification.mp3`) once. */
interface SinglePlayBrandAudioPlayer {
  fun playBrandAudioMessage(audioMessage: String)
}
