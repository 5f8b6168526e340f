/*
 * Sets TalkBack to a fixed value when the worker's lifecycle stops. The nested Factory, bound in
 * activity scope, supplies the shared AccessibilitySettings, and each caller chooses the value to
 * apply per worker.
 */
package com.squareup.securetouch.accessibility

import com.squareup.accessibility.AccessibilitySettings
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.LifecycleWorker
import javax.inject.Inject

class RealRestoreAccessibilitySettingsLifecycleWorker(
  private val accessibilitySettings: AccessibilitySettings,
  private val setTalkBackEnabledOnStopped: Boolean
) : LifecycleWorker() {
  /**
   * This runs when the workflow stops running this worker. For example, a worker created with
   * false turns TalkBack off at that point.
   */
  override fun onStopped() = accessibilitySettings.setTalkBackEnabled(setTalkBackEnabledOnStopped)

  @ContributesBinding(ActivityScope::class)
  class Factory @Inject constructor(
    private val accessibilitySettings: AccessibilitySettings
  ) : RestoreAccessibilitySettingsLifecycleWorker {
    override fun create(setTalkBackEnabledOnStopped: Boolean): RealRestoreAccessibilitySettingsLifecycleWorker {
      return RealRestoreAccessibilitySettingsLifecycleWorker(
        accessibilitySettings,
        setTalkBackEnabledOnStopped
      )
    }
  }
}
