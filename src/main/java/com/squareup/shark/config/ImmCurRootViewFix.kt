package com.squareup.shark.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The input method manager keeps the root view that last had focus after its activity is
 * destroyed. Clears it then, but only when it belongs to the destroyed activity's window, so the
 * root view of a live window is never dropped.
 */
object ImmCurRootViewFix {
  fun applyFix(application: Application) {
    val imm = application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val curRootViewField = try {
      InputMethodManager::class.java.getDeclaredField("mCurRootView").apply { isAccessible = true }
    } catch (e: Exception) {
      return
    }
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityDestroyed(activity: Activity) {
        try {
          val rootView = curRootViewField.get(imm) as? View ?: return
          if (rootView === activity.window?.peekDecorView()) curRootViewField.set(imm, null)
        } catch (e: Exception) {
          // This framework version keeps no such field value: nothing to clear.
        }
      }

      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
      override fun onActivityStarted(activity: Activity) = Unit
      override fun onActivityResumed(activity: Activity) = Unit
      override fun onActivityPaused(activity: Activity) = Unit
      override fun onActivityStopped(activity: Activity) = Unit
      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    })
  }
}
