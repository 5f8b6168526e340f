package com.squareup.tutorialv2

import android.view.View
import com.squareup.coordinators.Coordinator

abstract class TutorialCoordinator : Coordinator() {

  companion object {
    /**
     * To be used as the `name` part of [TutorialCore.post] when the tutorial content is tapped.
     */
    const val TUTORIAL_TAPPED = "Tutorial content tapped"
  }

  /**
   * Sets the view in which anchors are searched and against which they are compared.
   */
  abstract fun setRootView(rootView: View)
}
