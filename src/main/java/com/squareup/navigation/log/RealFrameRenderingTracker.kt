package com.squareup.navigation.log

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealFrameRenderingTracker @Inject constructor() : FrameRenderingTracker {
  private val mainHandler = Handler(Looper.getMainLooper())

  override fun postFrameRenderedCallback(block: () -> Unit) {
    // Choreographer.getInstance() is per thread and throws on a thread without a Looper, so
    // callers must be on a Looper thread.
    Choreographer.getInstance().postFrameCallback {
      // Run the block ahead of any other queued main thread work once the frame callback fires.
      mainHandler.postAtFrontOfQueue { block() }
    }
  }
}
