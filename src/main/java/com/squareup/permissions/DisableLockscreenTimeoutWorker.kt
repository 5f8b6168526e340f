package com.squareup.permissions

import com.squareup.workflow1.Worker

/** While it runs, the screen doesn't lock by itself. */
interface DisableLockscreenTimeoutWorker : Worker<Nothing>
