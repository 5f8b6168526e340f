/*
 * Plays the order notification sound by handing a fixed mp3 file name to a single-play brand audio
 * player.
 */
package com.squareup.ui.orderhub.monitor

import com.squareup.brandaudio.SinglePlayBrandAudioPlayer
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * One instance is shared within each activity scope.
 */
@SingleIn(ActivityScope::class)
class RealOrderNotificationAudioPlayer @Inject constructor(
  private val audioPlayer: SinglePlayBrandAudioPlayer,
) {

  fun playOrderNotificationAudio() {
    // The file name is the only argument, so every call requests the same sound.
    audioPlayer.playBrandAudioMessage(ORDER_NOTIFICATION)
  }

  private companion object {
    @Deprecated(
        "The order notification uses a custom mp3 to override the default notification sound set by the merchant"
    )
    const val ORDER_NOTIFICATION = "order_notification.mp3"
  }
}
