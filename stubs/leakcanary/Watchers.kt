// Stand-in for leakcanary's root view and service watchers. The root view watcher watches the
// window root view of each destroyed activity. The service watcher stands in for the library's
// one, which the app replaces with its own; it watches nothing.
package leakcanary

import android.app.Activity
import android.app.Application
import android.os.Bundle

class RootViewWatcher(private val reachabilityWatcher: ReachabilityWatcher) : InstallableWatcher {
  private var application: Application? = null

  private val callbacks = object : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(activity: Activity) {
      val rootView = activity.window?.peekDecorView() ?: return
      reachabilityWatcher.expectWeaklyReachable(
          rootView, "${rootView::class.java.name} received View#onDetachedFromWindow() callback"
      )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
  }

  internal fun attach(application: Application) = apply { this.application = application }

  override fun install() {
    application?.registerActivityLifecycleCallbacks(callbacks)
  }

  override fun uninstall() {
    application?.unregisterActivityLifecycleCallbacks(callbacks)
  }
}

class ServiceWatcher(@Suppress("unused") private val reachabilityWatcher: ReachabilityWatcher) :
    InstallableWatcher {
  override fun install() = Unit
  override fun uninstall() = Unit
}
