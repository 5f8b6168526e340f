package com.squareup.brandaudio

import android.app.Application
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.AudioThread
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.SerialExecutor
import javax.inject.Inject

/**
 * Plays brand sounds on the audio thread at the media volume; nothing plays while the ringer is
 * silenced. Called from the main thread.
 */
@SingleIn(AppScope::class)
class RealBrandAudioPlayer @Inject constructor(
  private val context: Application,
  @AudioThread private val audioExecutor: SerialExecutor,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val brandAudioSettingsController: BrandAudioSettingsController,
  private val mediaPlayerFactory: MediaPlayerFactory
) : BrandAudioPlayer {
  override fun playBrandAudioMessage(audioMessage: String) {
    threadEnforcer.confine()
    if (brandAudioSettingsController.isMuted) return
    val volume = brandAudioSettingsController.volumeFraction
    audioExecutor.execute {
      playAsset(context, mediaPlayerFactory.create(), audioMessage, volume)
    }
  }
}
