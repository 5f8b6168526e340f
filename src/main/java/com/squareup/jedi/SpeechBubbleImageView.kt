/*
 * Shows a speech-bubble image whose dot indicator follows a count: a NotificationDrawable built on
 * the speech-bubble selector is the image, and updateNotificationCount sets its text to "" for a
 * positive count and to null otherwise.
 */
package com.squareup.jedi

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.jedi.impl.R
import com.squareup.noho.NotificationDrawable

class SpeechBubbleImageView(
  context: Context,
  resources: Resources
) : AppCompatImageView(context) {
  private val notificationDrawable: NotificationDrawable

  init {
    id = R.id.messaging_notification_bubble
    notificationDrawable = NotificationDrawable(context, R.drawable.speech_bubble_selector)
    setImageDrawable(notificationDrawable)
    // Only the right side gets padding, taken from the action bar button padding dimension; the
    // other three sides are zero.
    setPadding(
        0, 0,
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_action_bar_button_padding), 0
    )
  }

  fun updateNotificationCount(count: Int) {
    // Zero and negative counts both take the hide path, so only a count of one or more shows the
    // dot.
    if (count > 0) {
      displayNotificationIndicator()
    } else {
      hideNotificationIndicator()
    }
  }

  private fun displayNotificationIndicator() {
    // Covered dot
    notificationDrawable.setText("")
  }

  private fun hideNotificationIndicator() {
    // Clear the covered dot
    notificationDrawable.setText(null)
  }
}
