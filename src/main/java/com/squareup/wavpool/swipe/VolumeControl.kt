package com.squareup.wavpool.swipe

/** Sets the media volume the audio reader's tones play at. */
interface VolumeControl {
  /** Sets the media stream to the reader's share of its maximum volume. */
  fun setReaderVolume()
}
