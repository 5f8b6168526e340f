// Stand-in for leakcanary's AppWatcher: the app's ObjectWatcher (checking on the main thread a
// while after each object is watched) and the installation of the default watchers.
package leakcanary

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.TimeUnit

object AppWatcher {
  @Volatile
  private var retainedDelayMillis = TimeUnit.SECONDS.toMillis(5)
  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
  private var installed: List<InstallableWatcher>? = null

  val objectWatcher = ObjectWatcher(
      clock = { SystemClock.uptimeMillis() },
      checkRetainedExecutor = { mainHandler.postDelayed(it, retainedDelayMillis) }
  )

  val isInstalled: Boolean get() = installed != null

  fun appDefaultWatchers(
    application: Application,
    reachabilityWatcher: ReachabilityWatcher = objectWatcher
  ): List<InstallableWatcher> = listOf(
      ActivityWatcher(application, reachabilityWatcher),
      RootViewWatcher(reachabilityWatcher).attach(application),
      ServiceWatcher(reachabilityWatcher)
  )

  /** Installs the watchers (once) and sets how long watched objects get to be collected. */
  @JvmOverloads
  fun manualInstall(
    application: Application,
    retainedDelayMillis: Long = TimeUnit.SECONDS.toMillis(5),
    watchersToInstall: List<InstallableWatcher> = appDefaultWatchers(application)
  ) {
    check(Looper.getMainLooper().thread === Thread.currentThread()) {
      "AppWatcher.manualInstall() should be called from the main thread"
    }
    check(installed == null) { "AppWatcher already installed" }
    require(retainedDelayMillis >= 0) { "retainedDelayMillis $retainedDelayMillis must be at least 0 ms" }
    this.retainedDelayMillis = retainedDelayMillis
    watchersToInstall.forEach { (it as? RootViewWatcher)?.attach(application); it.install() }
    installed = watchersToInstall
  }
}
