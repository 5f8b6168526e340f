package com.squareup.tutorialv2

import android.view.View

/** Shows the current tutorial's tips over a view. */
interface TutorialTipRunner {
  /** Shows the tips over [rootView] whenever it is attached to a window. */
  fun run(rootView: View)
}
