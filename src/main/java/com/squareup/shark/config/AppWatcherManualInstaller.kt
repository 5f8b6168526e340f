/*
 * Sets up LeakCanary by hand, at most once per process. It applies every Android leak fix except
 * IMM_CUR_ROOT_VIEW, applies ImmCurRootViewFix separately, and checks two resource flags. It then
 * installs the default watchers with the service and root view ones replaced. The new root view
 * watcher skips views containing the development drawer content. The new service watcher skips
 * JobService instances and is added only in debuggable builds.
 */
package com.squareup.shark.config

import android.app.Application
import android.app.job.JobService
import android.content.pm.ApplicationInfo
import android.view.View
import java.util.EnumSet
import leakcanary.AndroidLeakFixes
import leakcanary.AndroidLeakFixes.IMM_CUR_ROOT_VIEW
import leakcanary.AppWatcher
import leakcanary.RootViewWatcher
import leakcanary.ServiceWatcher

/**
 * Installs LeakCanary leak fixes and watchers manually, replacing the default
 * service and root view watchers with filtered ones.
 */
@Suppress("UNUSED")
object AppWatcherManualInstaller {

  /**
   * Set before any checks run, so a call that fails a check below is never retried by a later
   * call.
   */
  private var installedManually = false

  private val Application.isDebuggableBuild: Boolean
    get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

  fun install(application: Application) {
    // Only install once.
    if (installedManually) return
    installedManually = true

    // Set minus an element yields every fix except IMM_CUR_ROOT_VIEW.
    val fixes = EnumSet.allOf(AndroidLeakFixes::class.java) -
        IMM_CUR_ROOT_VIEW

    AndroidLeakFixes.applyFixes(application, fixes)

    ImmCurRootViewFix.applyFix(application)

    // check throws IllegalStateException with this message when the flag is false; the leak fixes
    // above are already applied by then, but no watchers are installed.
    check(
        application.resources.getBoolean(R.bool.leak_canary_watcher_watch_dismissed_dialogs)
    ) {
      "leak_canary_watcher_watch_dismissed_dialogs is expected to be overridden to true"
    }

    check(
        !application.resources.getBoolean(R.bool.leak_canary_plumber_auto_install)
    ) {
      "leak_canary_plumber_auto_install is expected to be overridden to false"
    }

    // Starts from LeakCanary's default watcher list so the other default watchers stay installed.
    val watchersToInstall = AppWatcher.appDefaultWatchers(application)
        // Drop the default service and root view watchers
        .filterNot { it is ServiceWatcher || it is RootViewWatcher }
        // Add custom watcher
        .plus(RootViewWatcher { view, description ->
          val developerDrawerView =
            (view as View).findViewById<View?>(com.squareup.development.drawer.R.id.development_drawer_content)
          // Root views containing the development drawer content are not watched.
          if (developerDrawerView == null) {
            AppWatcher.objectWatcher.expectWeaklyReachable(view, description)
          }
        })
        .toMutableList()

    // Outside debuggable builds no service watcher is installed at all.
    if (application.isDebuggableBuild) {
      watchersToInstall.add(HotFixServiceWatcher { service, description ->
        // JobServices are not watched.
        if (service !is JobService) {
          AppWatcher.objectWatcher.expectWeaklyReachable(service, description)
        }
      })
    }

    // Only the list built above is installed, so the dropped defaults never run.
    AppWatcher.manualInstall(
        application = application,
        watchersToInstall = watchersToInstall
    )
  }
}
