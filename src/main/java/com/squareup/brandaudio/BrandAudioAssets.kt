package com.squareup.brandaudio

import android.app.Application
import android.media.MediaPlayer
import java.io.IOException
import timber.log.Timber

/**
 * Loads the asset [audioMessage] into [player] and starts it; [onDone] gets the player when the
 * sound ends. A sound the app doesn't ship is logged and skipped, and its player released.
 */
internal fun playAsset(
  context: Application,
  player: MediaPlayer,
  audioMessage: String,
  volume: Float = 1f,
  onDone: (MediaPlayer) -> Unit = { it.release() }
) {
  try {
    context.assets.openFd(audioMessage).use {
      player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
    }
    player.setVolume(volume, volume)
    player.setOnCompletionListener { onDone(it) }
    player.prepare()
    player.start()
  } catch (e: IOException) {
    Timber.w(e, "Cannot play brand audio %s", audioMessage)
    player.release()
  }
}
