package com.squareup.sonicbranding

import com.squareup.cardreader.lcr.CrAudioVisualId

/** Plays the sound a card reader asks for with an audio-visual id during a checkout. */
interface SonicBrandingAudioPlayer {
  fun playSonicBrandingAudio(audioId: CrAudioVisualId, checkoutClientId: String)
}
