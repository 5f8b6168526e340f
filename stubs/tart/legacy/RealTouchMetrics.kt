// Stand-in for tart.legacy's RealTouchMetrics: records touch-ups through Perfs while installed.
package tart.legacy

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Window

/**
 * Copies each ACTION_UP with its uptime while registered in Perfs.touchListeners; uninstall clears
 * it.
 */
class RealTouchMetrics : TouchMetrics {
  @Volatile
  override var lastTouchUpEvent: Pair<MotionEvent, Long>? = null
    private set

  private val listener: (Activity, MotionEvent, Window.Callback) -> Boolean = { _, event, _ ->
    if (event.actionMasked == MotionEvent.ACTION_UP) {
      lastTouchUpEvent?.first?.recycle()
      lastTouchUpEvent = MotionEvent.obtain(event) to SystemClock.uptimeMillis()
    }
    false
  }

  fun install() {
    if (listener !in Perfs.touchListeners) Perfs.touchListeners += listener
  }

  fun uninstall() {
    Perfs.touchListeners -= listener
    lastTouchUpEvent?.first?.recycle()
    lastTouchUpEvent = null
  }
}
