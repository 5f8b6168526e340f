/*
 * Keeps UsbAttachedActivity enabled only while the foreground activity provider reports the app
 * running. On entering a Mortar scope it subscribes to isRunning for the scope's lifetime. Each
 * emission rewrites the component's enabled setting, which is why onExitScope has nothing to undo.
 */
package com.squareup.hardware

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import com.squareup.mortar.subscribeWith
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.isRunning
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Enables [UsbAttachedActivity] while the [ForegroundActivityProvider] reports running and disables it otherwise.
 */
class UsbAttachedActivityEnabler @Inject constructor(
  private val application: Application,
  private val packageManager: PackageManager,
  private val activityProvider: ForegroundActivityProvider
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    activityProvider.isRunning.subscribeWith(scope) { isRunning ->
      toggleUsbAttachedActivity(isRunning)
    }
  }

  override fun onExitScope() {}

  private fun toggleUsbAttachedActivity(isEnabled: Boolean) {
    // The component name uses the app's own package, and DONT_KILL_APP stops the state change from
    // killing the app's process.
    packageManager.setComponentEnabledSetting(
        ComponentName(application.packageName, UsbAttachedActivity::class.java.name),
        if (isEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
    )
  }
}
