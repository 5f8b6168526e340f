package com.squareup.accessibility

import android.view.View

/**
 * Sets up a root view so that accessibility events of its descendants that carry personal data
 * are sent scrubbed (see [AccessibilityScrubber]).
 */
interface AccessibilityScrubberSetup {
  fun takeView(view: View)
}
