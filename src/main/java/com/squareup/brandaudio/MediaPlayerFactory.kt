package com.squareup.brandaudio

import android.media.MediaPlayer
import javax.inject.Inject

/** Makes the [MediaPlayer] each brand sound plays on. */
class MediaPlayerFactory @Inject constructor() {
  fun create(): MediaPlayer = MediaPlayer()
}
