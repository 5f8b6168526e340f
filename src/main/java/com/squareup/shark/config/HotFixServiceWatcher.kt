package com.squareup.shark.config

import android.app.Service
import android.os.Handler
import android.os.IBinder
import android.os.Message
import leakcanary.InstallableWatcher
import leakcanary.ReachabilityWatcher

/**
 * Watches each service once the framework has destroyed it: wraps the callback of the main
 * thread's ActivityThread handler, and after a stop-service message hands the service that left
 * ActivityThread's services to [reachabilityWatcher]. The handler's own callback, if any, still
 * runs first.
 */
class HotFixServiceWatcher(
  private val reachabilityWatcher: ReachabilityWatcher
) : InstallableWatcher {
  private var handler: Handler? = null
  private var originalCallback: Handler.Callback? = null

  override fun install() {
    try {
      val activityThreadClass = Class.forName("android.app.ActivityThread")
      val activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread")
          .invoke(null) ?: return
      @Suppress("UNCHECKED_CAST")
      val services = activityThreadClass.getDeclaredField("mServices")
          .apply { isAccessible = true }
          .get(activityThread) as Map<IBinder, Service>
      val mH = activityThreadClass.getDeclaredField("mH")
          .apply { isAccessible = true }
          .get(activityThread) as Handler
      val callbackField = Handler::class.java.getDeclaredField("mCallback")
          .apply { isAccessible = true }
      val original = callbackField.get(mH) as Handler.Callback?
      callbackField.set(mH, Handler.Callback { message ->
        val service = if (message.what == STOP_SERVICE) services[message.obj as? IBinder] else null
        val handled = original?.handleMessage(message) ?: false
        if (!handled && service != null) {
          mH.handleMessage(Message.obtain(message))
          if (!services.containsValue(service)) {
            reachabilityWatcher.expectWeaklyReachable(
                service, "${service::class.java.name} received Service#onDestroy() callback"
            )
          }
          true
        } else {
          handled
        }
      })
      handler = mH
      originalCallback = original
    } catch (e: Exception) {
      // No ActivityThread here (or a framework without these fields): services are not watched.
    }
  }

  override fun uninstall() {
    val mH = handler ?: return
    Handler::class.java.getDeclaredField("mCallback")
        .apply { isAccessible = true }
        .set(mH, originalCallback)
    handler = null
  }

  private companion object {
    /** ActivityThread.H.STOP_SERVICE */
    const val STOP_SERVICE = 116
  }
}
