package com.squareup.accessibility.pin

/**
 * Displaying the PIN entry tutorial for [page].
 */
data class DisplayingTutorial(
  val page: Int
) : AccessiblePinTutorialState()
