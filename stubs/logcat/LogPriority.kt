// Stand-in for the logcat library's LogPriority: the priorities of android.util.Log.
package logcat

enum class LogPriority(val priorityInt: Int) {
  VERBOSE(2),
  DEBUG(3),
  INFO(4),
  WARN(5),
  ERROR(6),
  ASSERT(7),
}
