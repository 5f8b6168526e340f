package com.squareup.rootcontainer

import com.squareup.appletsdrawer.AppletsDrawerRunner

/** Makes the activity's [AppletsDrawerRunner]. */
interface AppletsDrawerRunnerFactory {
  fun create(): AppletsDrawerRunner
}
