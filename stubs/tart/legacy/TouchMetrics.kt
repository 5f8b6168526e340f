// Stand-in for tart.legacy's TouchMetrics: the last touch-up seen in any activity.
package tart.legacy

import android.view.MotionEvent

interface TouchMetrics {
  /** A copy of the last ACTION_UP event and the uptime at which it was handled. */
  val lastTouchUpEvent: Pair<MotionEvent, Long>?
}
