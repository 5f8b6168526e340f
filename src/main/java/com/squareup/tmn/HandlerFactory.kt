package com.squareup.tmn

import android.os.Handler
import android.os.Looper
import javax.inject.Inject

/** Makes the [Handler] that [RealTmnTimings] posts its report to. */
open class HandlerFactory @Inject constructor() {
  /** A handler on the main looper. */
  open fun create(): Handler = Handler(Looper.getMainLooper())
}
