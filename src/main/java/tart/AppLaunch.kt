package tart

import java.util.concurrent.TimeUnit
import kotlin.Unit
import tart.legacy.Perfs

/**
 * Represents an application launch.
 *
 * @see Perfs
 */
class AppLaunch(
    /** State before the app in the process started. */
    val preLaunchState: PreLaunchState,
    /** Beginning moment of the launch. */
    val start: CpuDuration,
    /** Ending moment of the launch (be it hot, warm, or cold). */
    val end: CpuDuration) {

  val duration: CpuDuration
    get() = end - start

  fun isSlowLaunch(): Boolean {
    // The threshold is inclusive: with a 2000 ms threshold, a launch of exactly 2000 ms uptime
    // counts as slow.
    return duration.uptime(TimeUnit.MILLISECONDS) >= preLaunchState.slowThresholdMillis
  }

  override fun toString(): String {
    return "AppLaunch(" +
        "preLaunchState=$preLaunchState, " +
        "start=$start, " +
        "end=$end, " +
        "duration=$duration, " +
        "isSlowLaunch=${isSlowLaunch()})"
  }

  /**
   * Each read returns the list held by Perfs, so listeners added here are registered there.
   */
  companion object {
    // The listeners are held statically by tart.legacy.Perfs.
    val onAppLaunchListeners: MutableList<(AppLaunch) -> Unit>
      get() = Perfs.appLaunchListeners
  }
}

private const val SLOW_WARM_LAUNCH_THRESHOLD_MILLIS = 2 * 1000L
private const val SLOW_HOT_LAUNCH_THRESHOLD_MILLIS = 1000L
private const val SLOW_COLD_LAUNCH_THRESHOLD_MILLIS = 5 * 1000L
