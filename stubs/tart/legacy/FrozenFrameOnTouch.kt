// Stand-in for tart.legacy's FrozenFrameOnTouch: a touch whose handling and next frame took long.
package tart.legacy

class FrozenFrameOnTouch(
  val activityName: String,
  /** Touch downs that came in again while the frame was frozen. */
  val repeatTouchDownCount: Int,
  val handledElapsedUptimeMillis: Long,
  val frameElapsedUptimeMillis: Long,
  val pressedView: String?,
)
