// Stand-in for tart.legacy's AppStart: what Perfs learned about how the process and its first
// activity started (times are uptime millis since the process started), or why it has nothing.
package tart.legacy

import android.content.Intent

sealed class AppStart {
  class NoAppStartData(val reason: String) : AppStart()

  class AppStartData(
    val processStartRealtimeMillis: Long,
    val processStartUptimeMillis: Long,
    val handleBindApplicationElapsedUptimeMillis: Long?,
    val firstAppClassLoadElapsedUptimeMillis: Long,
    val perfsInitElapsedUptimeMillis: Long,
    val importance: Int,
    val importanceAfterFirstPost: Int,
    val importanceReasonCode: Int,
    val importanceReasonPid: Int,
    val startImportanceReasonComponent: String?,
    val lastAppLifecycleState: AppLifecycleState?,
    val lastAppLifecycleStateChangedElapsedTimeMillis: Long?,
    val lastAppAliveElapsedTimeMillis: Long?,
    val appTasks: List<AppTask>,
    val classLoaderInstantiatedElapsedUptimeMillis: Long?,
    val applicationInstantiatedElapsedUptimeMillis: Long?,
    val firstIdleElapsedUptimeMillis: Long?,
    val firstComponentInstantiated: ComponentInstantiatedEvent?,
    val firstPostElapsedUptimeMillis: Long?,
    val firstPostAtFrontElapsedUptimeMillis: Long?,
    val firstActivityOnCreate: OnCreateRecord?,
    val firstActivityOnStart: ActivityEvent?,
    val firstActivityOnResume: ActivityEvent?,
    val firstGlobalLayout: ActivityEvent?,
    val firstPreDraw: ActivityEvent?,
    val firstDraw: ActivityEvent?,
    val firstIdleAfterFirstDraw: ActivityEvent?,
    val firstPostAfterFirstDraw: ActivityEvent?,
    val firstTouchEvent: TouchEvent?,
    val firstFrameAfterFullyDrawnElapsedUptimeMillis: Long?,
    val appUpdateData: AppUpdateData?,
    /** Events named by the app, first time each: elapsed uptime millis and the extra given. */
    val customFirstEvents: Map<String, Pair<Long, Any?>>,
  ) : AppStart()

  class AppTask(
    val topActivity: String?,
    val elapsedSinceLastActiveRealtimeMillis: Long?,
    val numActivities: Int?,
    val baseIntent: String?,
  )

  class ComponentInstantiatedEvent(val componentName: String, val elapsedUptimeMillis: Long)

  class OnCreateRecord(
    val activityName: String,
    val restoredState: Boolean,
    val elapsedUptimeMillis: Long,
    val intent: Intent,
  )

  class ActivityEvent(val activityName: String, val elapsedUptimeMillis: Long)

  class TouchEvent(
    val activityName: String,
    val elapsedUptimeMillis: Long,
    val eventSentElapsedMillis: Long,
    val rawX: Float,
    val rawY: Float,
  )

  enum class AppLifecycleState { RESUMED, PAUSED }
}
