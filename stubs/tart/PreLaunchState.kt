// Stand-in for tart's PreLaunchState: what was running before a launch, and from how long a launch
// of that kind counts as slow.
package tart

enum class PreLaunchState(val slowThresholdMillis: Long) {
  /** A cold launch: the process started for it. */
  NO_PROCESS(5_000),
  /** A warm launch: the process lived but had no activity. */
  NO_ACTIVITY(2_000),
  /** A hot launch: a stopped activity came back. */
  ACTIVITY_WAS_STOPPED(1_000),
}
