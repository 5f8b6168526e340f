/*
 * Turns a reader's CrsTmnAudio request into the name of a bundled sound file and hands that name
 * to the injected BrandAudioPlayer. TMN_AUDIO_NONE plays nothing.
 */
package com.squareup.tmn.audio

import com.squareup.brandaudio.BrandAudioPlayer
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_FAILURE
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_INSUFFICIENT_BALANCE
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_NONE
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_RETAP
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_SUCCESS
import javax.inject.Inject

/** Plays the sound an e-money reader asks for. */
class TmnAudioPlayer @Inject constructor(
  private val tmnAudioPlayer: BrandAudioPlayer
) {
  fun play(audio: CrsTmnAudio) {
    // The when is an expression, so it must cover every CrsTmnAudio constant; a constant added to
    // that enum stops this from compiling until it gets a branch here.
    val sound = when (audio) {
      // Returns from play, so the player is never called, rather than being given an empty name.
      TMN_AUDIO_NONE -> return
      TMN_AUDIO_SUCCESS -> TMN_SUCCESS
      TMN_AUDIO_FAILURE -> TMN_FAILURE
      TMN_AUDIO_RETAP -> TMN_RETAP
      TMN_AUDIO_INSUFFICIENT_BALANCE -> TMN_INSUFFICIENT_BALANCE
    }
    tmnAudioPlayer.playBrandAudioMessage(sound)
  }

  /**
   * Each name below is passed to playBrandAudioMessage exactly as written.
   */
  private companion object {
    const val TMN_SUCCESS = "tmn_success.mp3"
    const val TMN_FAILURE = "tmn_failure.mp3"
    const val TMN_RETAP = "tmn_retap.mp3"
    const val TMN_INSUFFICIENT_BALANCE = "tmn_insufficient_balance.mp3"
  }
}
