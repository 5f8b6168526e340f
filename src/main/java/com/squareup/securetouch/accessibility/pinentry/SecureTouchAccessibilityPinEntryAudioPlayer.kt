/*
 * Turns PIN-entry feedback events into sound or spoken output. Four event kinds play a bundled raw
 * sound, the two digit-count errors are announced through accessibility in the buyer's language,
 * and NoAudioRequired does nothing. One MediaPlayer is shared by every playback. Playback and
 * release both run on the serial audio executor, so they happen one at a time in the order they
 * were submitted. destroy should be the last call, since it releases that player.
 */
package com.squareup.securetouch.accessibility.pinentry

import android.app.Application
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.squareup.accessibility.Accessibility
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.ErrorAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.NoAudioRequired
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.RecognizedEntryAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.SwipeAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.TooFewDigitsAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.TooManyDigitsAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.TouchDownAudio
import com.squareup.securetouch.accessibility.pinentry.impl.R
import com.squareup.thread.AudioThread
import com.squareup.thread.executor.SerialExecutor
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class SecureTouchAccessibilityPinEntryAudioPlayer @Inject constructor(
  private val buyerLocaleOverride: BuyerLocaleOverride,
  @AudioThread private val audioExecutor: SerialExecutor,
  private val application: Application
) {

  /**
   * Created once with this object and reused for every sound; it is touched only inside
   * audioExecutor tasks.
   */
  private val player: MediaPlayer = MediaPlayer()

  fun maybePlayAudio(audio: SecureTouchAccessibilityPinEntryAudio) {
    // Digit-count errors are spoken as announcements built from buyer-locale string resources
    // instead of playing a sound file.
    when (audio) {
      is ErrorAudio -> playAudio(SECURE_TOUCH_ACCESSIBILITY_MODE_ERROR_PATH)
      is RecognizedEntryAudio -> playAudio(SECURE_TOUCH_ACCESSIBILITY_MODE_RECOGNIZED_ENTRY_PATH)
      is SwipeAudio -> playAudio(SECURE_TOUCH_ACCESSIBILITY_MODE_SWIPE_PATH)
      is TouchDownAudio -> playAudio(SECURE_TOUCH_ACCESSIBILITY_MODE_TOUCH_DOWN_PATH)
      is TooManyDigitsAudio -> Accessibility.submitAccessibilityAnnouncementEvent(
          application,
          buyerLocaleOverride.getBuyerRes().getString(R.string.accessible_keypad_error_too_many_digits)
      )
      is TooFewDigitsAudio -> Accessibility.submitAccessibilityAnnouncementEvent(
          application,
          buyerLocaleOverride.getBuyerRes().getString(R.string.accessible_keypad_error_too_few_digits)
      )
      is NoAudioRequired -> Unit
    }
  }

  private fun playAudio(@RawRes audio: Int) {
    // Work is queued rather than run on the caller's thread, so maybePlayAudio returns at once.
    audioExecutor.execute {
      Timber.tag("SecureTouchAccessibilityPinEntryAudioPlayer")
          .d("SecureTouchAccessibilityPinEntryAudioPlayer: playing audio %s", audio)
      try {
        // A new cue cuts off any sound still playing, and reset then returns the player to idle so
        // that a new data source can be set.
        if (player.isPlaying) {
          player.stop()
        }
        player.reset()
        // The offset and length pick out the sound within the resource, and use closes the
        // descriptor once setDataSource returns.
        application.resources.openRawResourceFd(audio).use { rawSound: AssetFileDescriptor ->
          player.setDataSource(rawSound.fileDescriptor, rawSound.startOffset, rawSound.length)
        }
        player.prepare()
        player.start()
      } catch (e: IOException) {
        // A failure is thrown inside the executor task, not to the caller of maybePlayAudio.
        throw IllegalStateException("Failed to play audio: $audio", e)
      }
    }
  }

  fun destroy() {
    // Release queues behind any pending playback, so it runs after those tasks.
    audioExecutor.execute { player.release() }
  }

  companion object {
    /**
     * Raw resource ids for the four sound cues.
     */
    @RawRes
    private val SECURE_TOUCH_ACCESSIBILITY_MODE_ERROR_PATH: Int = R.raw.error
    @RawRes
    private val SECURE_TOUCH_ACCESSIBILITY_MODE_RECOGNIZED_ENTRY_PATH: Int = R.raw.recognized_entry
    @RawRes
    private val SECURE_TOUCH_ACCESSIBILITY_MODE_SWIPE_PATH: Int = R.raw.swipe
    @RawRes
    private val SECURE_TOUCH_ACCESSIBILITY_MODE_TOUCH_DOWN_PATH: Int = R.raw.touch_down
  }

}
