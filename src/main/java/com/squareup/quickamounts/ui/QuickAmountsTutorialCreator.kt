/*
 * Adds start-mode activation and deactivation to the base tutorial creator.
 */
package com.squareup.quickamounts.ui

import com.squareup.tutorialv2.TutorialCreator

abstract class QuickAmountsTutorialCreator() : TutorialCreator() {
  abstract fun activate(startMode: StartMode)
  abstract fun deactivate()
}
