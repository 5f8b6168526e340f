// Stand-in for leakcanary's analysis triggers: run a heap analysis job when the app goes to the
// background (no started activity left) or when the screen turns off, and cancel it when the app
// or the screen comes back.
package leakcanary

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import java.util.concurrent.Executor

/**
 * LeakCanary's background trigger uses processInfo to tell when the app is in the background. This
 * one ignores processInfo and counts started activities instead, starting a job each time the
 * count falls to zero.
 */
class BackgroundTrigger(
  private val application: Application,
  private val analysisClient: HeapAnalysisClient,
  private val analysisExecutor: Executor,
  @Suppress("UNUSED_PARAMETER") processInfo: ProcessInfo,
  private val analysisCallback: (HeapAnalysisJob.Result) -> Unit
) {
  @Volatile private var currentJob: HeapAnalysisJob? = null
  private var startedActivities = 0

  private val callbacks = object : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
      if (startedActivities++ == 0) currentJob?.cancel("app left background")
    }

    override fun onActivityStopped(activity: Activity) {
      if (--startedActivities == 0) {
        val job = analysisClient.newJob(JobContext(BackgroundTrigger::class))
        currentJob = job
        analysisExecutor.execute { analysisCallback(job.execute()) }
      }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
  }

  fun start() = application.registerActivityLifecycleCallbacks(callbacks)

  fun stop() {
    application.unregisterActivityLifecycleCallbacks(callbacks)
    currentJob?.cancel("stopped")
  }
}

class ScreenOffTrigger(
  private val application: Application,
  private val analysisClient: HeapAnalysisClient,
  private val analysisExecutor: Executor,
  private val analysisCallback: (HeapAnalysisJob.Result) -> Unit
) {
  @Volatile private var currentJob: HeapAnalysisJob? = null

  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == Intent.ACTION_SCREEN_OFF) {
        val job = analysisClient.newJob(JobContext(ScreenOffTrigger::class))
        currentJob = job
        analysisExecutor.execute { analysisCallback(job.execute()) }
      } else {
        currentJob?.cancel("screen on again")
      }
    }
  }

  fun start() {
    application.registerReceiver(receiver, IntentFilter().apply {
      addAction(Intent.ACTION_SCREEN_ON)
      addAction(Intent.ACTION_SCREEN_OFF)
    })
  }

  fun stop() {
    application.unregisterReceiver(receiver)
    currentJob?.cancel("stopped")
  }
}
