// Stand-in for tart.legacy's Perfs: once init(application) is called (from the Application),
// watches the activities to record how the app started (AppStart), reports launches to
// AppLaunch.onAppLaunchListeners and warm starts to the warm-start listener, and passes touches to
// the TouchMetrics and FrozenFrameOnTouchDetector listeners.
package tart.legacy

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.Window
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import tart.AppLaunch
import tart.CpuDuration
import tart.PreLaunchState

object Perfs {
  private val firstClassLoadUptimeMillis = SystemClock.uptimeMillis()
  private val processStartUptimeMillis = Process.getStartUptimeMillis()
  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

  private var application: Application? = null
  private var initUptimeMillis = 0L
  private var startImportance: ActivityManager.RunningAppProcessInfo? = null
  private var importanceAfterFirstPost: Int? = null
  private var firstPostUptimeMillis: Long? = null
  private var firstIdleUptimeMillis: Long? = null
  private var firstOnCreate: AppStart.OnCreateRecord? = null
  private var firstOnStart: AppStart.ActivityEvent? = null
  private var firstOnResume: AppStart.ActivityEvent? = null
  private var firstGlobalLayout: AppStart.ActivityEvent? = null
  private var firstPreDraw: AppStart.ActivityEvent? = null
  private var firstDraw: AppStart.ActivityEvent? = null
  private var firstPostAfterFirstDraw: AppStart.ActivityEvent? = null
  private var firstIdleAfterFirstDraw: AppStart.ActivityEvent? = null
  private var firstTouch: AppStart.TouchEvent? = null
  private var fullyDrawnReported = false
  private var firstFrameAfterFullyDrawnUptimeMillis: Long? = null
  private val customFirstEvents = LinkedHashMap<String, Pair<Long, Any?>>()
  private var lastLifecycleState: AppStart.AppLifecycleState? = null
  private var lastLifecycleChangeUptimeMillis: Long? = null

  private var startedActivities = 0
  private var createdSinceBackground: Boolean? = null
  private var restoredSinceBackground = false
  private var backgroundSinceUptimeMillis: Long? = null
  private var coldLaunchReported = false
  private var warmStartListener: ((AppWarmStart) -> Unit)? = null

  internal val touchListeners = CopyOnWriteArrayList<(Activity, MotionEvent, Window.Callback) -> Boolean>()

  val appLaunchListeners: MutableList<(AppLaunch) -> Unit> = CopyOnWriteArrayList()

  private fun elapsed(uptimeMillis: Long = SystemClock.uptimeMillis()) =
    uptimeMillis - processStartUptimeMillis

  /** Starts watching; call once, early in Application.onCreate. */
  fun init(context: Context) {
    if (application != null) return
    val app = context.applicationContext as Application
    application = app
    initUptimeMillis = SystemClock.uptimeMillis()
    startImportance = ActivityManager.RunningAppProcessInfo().also {
      ActivityManager.getMyMemoryState(it)
    }
    mainHandler.post {
      firstPostUptimeMillis = SystemClock.uptimeMillis()
      importanceAfterFirstPost = ActivityManager.RunningAppProcessInfo().also {
        ActivityManager.getMyMemoryState(it)
      }.importance
    }
    Looper.myQueue().addIdleHandler {
      firstIdleUptimeMillis = SystemClock.uptimeMillis()
      false
    }
    app.registerActivityLifecycleCallbacks(Callbacks)
  }

  /** The start as recorded so far. */
  val appStart: AppStart
    get() {
      val app = application ?: return AppStart.NoAppStartData("Perfs.init() was not called")
      val importance = startImportance!!
      val tasks = (app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
          .mapNotNull { runCatching { it.taskInfo }.getOrNull() }
          .map {
            AppStart.AppTask(
                topActivity = it.topActivity?.className,
                elapsedSinceLastActiveRealtimeMillis = null,
                numActivities = it.numActivities,
                baseIntent = it.baseIntent?.toString()
            )
          }
      // appUpdateData is always null here, unlike tart's Perfs, which fills it in from what it
      // saved at earlier starts.
      return AppStart.AppStartData(
          processStartRealtimeMillis = Process.getStartElapsedRealtime(),
          processStartUptimeMillis = processStartUptimeMillis,
          handleBindApplicationElapsedUptimeMillis = null,
          firstAppClassLoadElapsedUptimeMillis = elapsed(firstClassLoadUptimeMillis),
          perfsInitElapsedUptimeMillis = elapsed(initUptimeMillis),
          importance = importance.importance,
          importanceAfterFirstPost = importanceAfterFirstPost ?: importance.importance,
          importanceReasonCode = importance.importanceReasonCode,
          importanceReasonPid = importance.importanceReasonPid,
          startImportanceReasonComponent = importance.importanceReasonComponent?.flattenToShortString(),
          lastAppLifecycleState = lastLifecycleState,
          lastAppLifecycleStateChangedElapsedTimeMillis = lastLifecycleChangeUptimeMillis?.let { elapsed(it) },
          lastAppAliveElapsedTimeMillis = null,
          appTasks = tasks,
          classLoaderInstantiatedElapsedUptimeMillis = null,
          applicationInstantiatedElapsedUptimeMillis = null,
          firstIdleElapsedUptimeMillis = firstIdleUptimeMillis?.let { elapsed(it) },
          firstComponentInstantiated = firstOnCreate?.let {
            AppStart.ComponentInstantiatedEvent(it.activityName, it.elapsedUptimeMillis)
          },
          firstPostElapsedUptimeMillis = firstPostUptimeMillis?.let { elapsed(it) },
          firstPostAtFrontElapsedUptimeMillis = null,
          firstActivityOnCreate = firstOnCreate,
          firstActivityOnStart = firstOnStart,
          firstActivityOnResume = firstOnResume,
          firstGlobalLayout = firstGlobalLayout,
          firstPreDraw = firstPreDraw,
          firstDraw = firstDraw,
          firstIdleAfterFirstDraw = firstIdleAfterFirstDraw,
          firstPostAfterFirstDraw = firstPostAfterFirstDraw,
          firstTouchEvent = firstTouch,
          firstFrameAfterFullyDrawnElapsedUptimeMillis = firstFrameAfterFullyDrawnUptimeMillis?.let { elapsed(it) },
          appUpdateData = null,
          customFirstEvents = LinkedHashMap(customFirstEvents)
      )
    }

  /** Records the first time the app is fully drawn, and the frame after it. */
  fun reportFullyDrawn() {
    if (fullyDrawnReported) return
    fullyDrawnReported = true
    Choreographer.getInstance().postFrameCallback {
      firstFrameAfterFullyDrawnUptimeMillis = SystemClock.uptimeMillis()
    }
  }

  /** Records the first time an event of this name happens, with its extra. */
  fun customFirstEvent(eventName: String, extra: Any? = null) {
    if (eventName !in customFirstEvents) customFirstEvents[eventName] = elapsed() to extra
  }

  fun setAppWarmStartListener(listener: ((AppWarmStart) -> Unit)?) {
    warmStartListener = listener
  }

  private fun onNextFrame(block: () -> Unit) {
    Choreographer.getInstance().postFrameCallback { block() }
  }

  private object Callbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      val name = activity.javaClass.name
      if (firstOnCreate == null) {
        firstOnCreate = AppStart.OnCreateRecord(name, savedInstanceState != null, elapsed(), activity.intent)
      }
      if (startedActivities == 0) {
        createdSinceBackground = true
        restoredSinceBackground = savedInstanceState != null
      }
      val window = activity.window
      window.callback = TouchWindowCallback(activity, window.callback)
    }

    override fun onActivityStarted(activity: Activity) {
      if (firstOnStart == null) firstOnStart = AppStart.ActivityEvent(activity.javaClass.name, elapsed())
      if (startedActivities == 0 && createdSinceBackground == null) createdSinceBackground = false
      startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {
      val name = activity.javaClass.name
      val resumedUptime = SystemClock.uptimeMillis()
      lastLifecycleState = AppStart.AppLifecycleState.RESUMED
      lastLifecycleChangeUptimeMillis = resumedUptime
      if (firstOnResume == null) {
        firstOnResume = AppStart.ActivityEvent(name, elapsed(resumedUptime))
        watchFirstDraw(activity)
      }
      val created = createdSinceBackground ?: return
      createdSinceBackground = null
      val backgroundSince = backgroundSinceUptimeMillis
      onNextFrame {
        val frameUptime = SystemClock.uptimeMillis()
        if (!coldLaunchReported) {
          coldLaunchReported = true
          report(PreLaunchState.NO_PROCESS, processStartUptimeMillis, frameUptime)
        } else if (backgroundSince != null) {
          report(
              if (created) PreLaunchState.NO_ACTIVITY else PreLaunchState.ACTIVITY_WAS_STOPPED,
              backgroundSince, frameUptime
          )
          warmStartListener?.invoke(
              AppWarmStart(
                  temperature = when {
                    !created -> AppWarmStart.Temperature.STARTED
                    restoredSinceBackground -> AppWarmStart.Temperature.CREATED_WITH_STATE
                    else -> AppWarmStart.Temperature.CREATED_NO_STATE
                  },
                  backgroundElapsedUptimeMillis = resumedUptime - backgroundSince,
                  resumeToNextFrameElapsedUptimeMillis = frameUptime - resumedUptime
              )
          )
        }
      }
    }

    private fun report(state: PreLaunchState, startUptime: Long, endUptime: Long) {
      val realtimeOffset = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()
      val launch = AppLaunch(
          state,
          CpuDuration(TimeUnit.MILLISECONDS, startUptime, startUptime + realtimeOffset),
          CpuDuration(TimeUnit.MILLISECONDS, endUptime, endUptime + realtimeOffset)
      )
      appLaunchListeners.forEach { it(launch) }
    }

    private fun watchFirstDraw(activity: Activity) {
      val name = activity.javaClass.name
      val observer = activity.window.decorView.viewTreeObserver
      observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          if (firstGlobalLayout == null) firstGlobalLayout = AppStart.ActivityEvent(name, elapsed())
          activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      })
      observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
          if (firstPreDraw == null) firstPreDraw = AppStart.ActivityEvent(name, elapsed())
          activity.window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
          return true
        }
      })
      observer.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
          if (firstDraw != null) return
          firstDraw = AppStart.ActivityEvent(name, elapsed())
          mainHandler.post {
            firstPostAfterFirstDraw = AppStart.ActivityEvent(name, elapsed())
            activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
          }
          Looper.myQueue().addIdleHandler {
            firstIdleAfterFirstDraw = AppStart.ActivityEvent(name, elapsed())
            false
          }
        }
      })
    }

    override fun onActivityPaused(activity: Activity) {
      lastLifecycleState = AppStart.AppLifecycleState.PAUSED
      lastLifecycleChangeUptimeMillis = SystemClock.uptimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
      startedActivities--
      if (startedActivities == 0 && !activity.isChangingConfigurations) {
        backgroundSinceUptimeMillis = SystemClock.uptimeMillis()
      }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
  }

  /** Hands every touch to the touch listeners before the activity's own callback. */
  private class TouchWindowCallback(
    private val activity: Activity,
    private val delegate: Window.Callback
  ) : Window.Callback by delegate {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
      if (firstTouch == null) {
        firstTouch = AppStart.TouchEvent(
            activity.javaClass.name, elapsed(event.eventTime), elapsed(), event.rawX, event.rawY
        )
      }
      if (touchListeners.isEmpty()) return delegate.dispatchTouchEvent(event)
      var handled: Boolean? = null
      val dispatch: () -> Boolean = { delegate.dispatchTouchEvent(event).also { handled = it } }
      touchListeners.forEach { listener -> listener(activity, event, DispatchingCallback(delegate, dispatch)) }
      return handled ?: dispatch()
    }
  }

  /** Lets a touch listener run the dispatch itself (once) to time it. */
  internal class DispatchingCallback(
    delegate: Window.Callback,
    private val dispatch: () -> Boolean
  ) : Window.Callback by delegate {
    private var result: Boolean? = null
    override fun dispatchTouchEvent(event: MotionEvent): Boolean = result ?: dispatch().also { result = it }
  }
}
