// Stand-in for leakcanary's ProcessInfo: how long the process has run, and the disk space and
// memory available, which decide whether a heap analysis may run now.
package leakcanary

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import java.io.File

interface ProcessInfo {
  val elapsedMillisSinceStart: Long

  fun availableDiskSpaceBytes(path: File): Long

  /** The memory this device still has free, in bytes; 0 when it reports being low on memory. */
  fun availableRamBytes(context: Context): Long

  object Real : ProcessInfo {
    override val elapsedMillisSinceStart: Long
      get() = SystemClock.uptimeMillis() - Process.getStartUptimeMillis()

    override fun availableDiskSpaceBytes(path: File): Long = StatFs(path.path).availableBytes

    override fun availableRamBytes(context: Context): Long {
      val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memoryInfo = ActivityManager.MemoryInfo()
      activityManager.getMemoryInfo(memoryInfo)
      return if (memoryInfo.lowMemory) 0 else memoryInfo.availMem
    }
  }
}
