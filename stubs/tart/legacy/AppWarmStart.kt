// Stand-in for tart.legacy's AppWarmStart: the app came back to the foreground.
package tart.legacy

class AppWarmStart(
  val temperature: Temperature,
  /** How long the app was in the background. */
  val backgroundElapsedUptimeMillis: Long,
  /** From the activity's resume to the next frame. */
  val resumeToNextFrameElapsedUptimeMillis: Long,
) {
  enum class Temperature {
    /** No activity was left: one had to be created. */
    CREATED_NO_STATE,
    CREATED_WITH_STATE,
    /** A stopped activity started again. */
    STARTED,
    /** A paused activity resumed. */
    RESUMED,
  }
}
