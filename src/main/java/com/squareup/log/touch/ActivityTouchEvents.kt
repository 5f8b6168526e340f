package com.squareup.log.touch

import android.app.Activity
import android.view.MotionEvent
import android.view.Window

/**
 * Hands every touch event of the activity's window to [onTouchEvent] before the window dispatches
 * it; the window's own handling is unchanged.
 */
fun Activity.handleTouchEvent(onTouchEvent: (MotionEvent) -> Boolean) {
  val original = window.callback
  window.callback = object : Window.Callback by original {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
      onTouchEvent(event)
      return original.dispatchTouchEvent(event)
    }
  }
}
