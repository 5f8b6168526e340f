/*
 * All player work runs on the serial audio executor, so the current player is only read and
 * replaced on that thread, one request after another. Each request releases the previous player
 * before it creates and starts a new one.
 */
package com.squareup.brandaudio

import android.app.Application
import android.media.MediaPlayer
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.AudioThread
import com.squareup.thread.executor.SerialExecutor
import javax.inject.Inject

/** Plays one brand sound at a time: a new sound stops the one still playing. */
@SingleIn(AppScope::class)
class RealSinglePlayBrandAudioPlayer @Inject constructor(
  private val context: Application,
  @AudioThread private val audioExecutor: SerialExecutor,
  private val mediaPlayerFactory: MediaPlayerFactory
) : SinglePlayBrandAudioPlayer {
  private var current: MediaPlayer? = null

  override fun playBrandAudioMessage(audioMessage: String) {
    audioExecutor.execute {
      current?.release()
      val player = mediaPlayerFactory.create()
      current = player
      playAsset(context, player, audioMessage) { done ->
        audioExecutor.execute {
          // A player that a later sound replaced was already released when that sound started, so
          // only the player that is still current is released and cleared here.
          if (current === done) {
            done.release()
            current = null
          }
        }
      }
    }
  }
}
