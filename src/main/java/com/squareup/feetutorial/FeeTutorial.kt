package com.squareup.feetutorial

interface FeeTutorial {
  /** Returns true if we can show a tutorial to this user. */
  val canShow: Boolean

  /** Activate this tutorial. */
  fun activate()

  /**
   * Fixed strings marking when the rates tour screen is shown and left.
   */
  object TutorialConstants {
    const val SHOWN = "Shown RatesTourScreen"
    const val LEAVING = "Leaving RatesTourScreen"
  }
}
