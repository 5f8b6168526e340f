// Stand-in for tart.legacy's FrozenFrameOnTouchDetector: reports touch downs whose handling plus
// the next frame took longer than a threshold, with the touch downs that piled up meanwhile.
package tart.legacy

import android.app.Activity
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window

object FrozenFrameOnTouchDetector {
  private const val FROZEN_FRAME_THRESHOLD_MILLIS = 700L

  private var listener: ((Activity, MotionEvent, Window.Callback) -> Boolean)? = null

  /** Sends each frozen touch to the given callback (replacing an earlier one). */
  fun install(onFrozenFrameOnTouch: (FrozenFrameOnTouch) -> Unit) {
    listener?.let { Perfs.touchListeners -= it }
    var pending: Pending? = null
    val next: (Activity, MotionEvent, Window.Callback) -> Boolean = { activity, event, callback ->
      if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        val current = pending
        if (current != null) {
          current.repeatTouchDownCount++
        } else {
          callback.dispatchTouchEvent(event)
          val handledUptime = SystemClock.uptimeMillis()
          val started = Pending(event.eventTime, handledUptime)
          pending = started
          val pressed = findPressed(activity.window.decorView)
          Choreographer.getInstance().postFrameCallback {
            pending = null
            val frameUptime = SystemClock.uptimeMillis()
            if (frameUptime - started.downUptime >= FROZEN_FRAME_THRESHOLD_MILLIS) {
              onFrozenFrameOnTouch(
                  FrozenFrameOnTouch(
                      activityName = activity.javaClass.simpleName,
                      repeatTouchDownCount = started.repeatTouchDownCount,
                      handledElapsedUptimeMillis = handledUptime - started.downUptime,
                      frameElapsedUptimeMillis = frameUptime - handledUptime,
                      pressedView = pressed
                  )
              )
            }
          }
        }
      }
      false
    }
    listener = next
    Perfs.touchListeners += next
  }

  private class Pending(val downUptime: Long, val handledUptime: Long) {
    var repeatTouchDownCount = 0
  }

  /** The class and id of the deepest pressed view, if any. */
  private fun findPressed(view: View): String? {
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) findPressed(view.getChildAt(i))?.let { return it }
    }
    if (!view.isPressed) return null
    val id = if (view.id == View.NO_ID) "" else runCatching {
      " " + view.resources.getResourceEntryName(view.id)
    }.getOrDefault("")
    return view.javaClass.simpleName + id
  }
}
