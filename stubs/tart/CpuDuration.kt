// Stand-in for tart's CpuDuration: one moment (or span) on both the uptime and the realtime clocks.
package tart

import android.os.SystemClock
import java.util.concurrent.TimeUnit

class CpuDuration(
  val unit: TimeUnit,
  val uptime: Long,
  val realtime: Long
) {
  fun uptime(unit: TimeUnit): Long = unit.convert(uptime, this.unit)

  fun realtime(unit: TimeUnit): Long = unit.convert(realtime, this.unit)

  operator fun minus(other: CpuDuration): CpuDuration = CpuDuration(
      TimeUnit.NANOSECONDS,
      uptime(TimeUnit.NANOSECONDS) - other.uptime(TimeUnit.NANOSECONDS),
      realtime(TimeUnit.NANOSECONDS) - other.realtime(TimeUnit.NANOSECONDS)
  )

  override fun toString() = "CpuDuration(uptime=${uptime(TimeUnit.MILLISECONDS)} ms, " +
      "realtime=${realtime(TimeUnit.MILLISECONDS)} ms)"

  companion object {
    fun now(): CpuDuration = CpuDuration(
        TimeUnit.MILLISECONDS, SystemClock.uptimeMillis(), SystemClock.elapsedRealtime()
    )
  }
}
