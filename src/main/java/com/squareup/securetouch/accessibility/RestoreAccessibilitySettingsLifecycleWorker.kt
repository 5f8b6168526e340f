package com.squareup.securetouch.accessibility

import com.squareup.workflow1.LifecycleWorker

/** Makes a worker that sets TalkBack to [setTalkBackEnabledOnStopped] when it stops. */
interface RestoreAccessibilitySettingsLifecycleWorker {
  fun create(setTalkBackEnabledOnStopped: Boolean): LifecycleWorker
}
