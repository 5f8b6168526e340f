package com.squareup.accessibility.pin

/**
 * Displaying the PIN entry tutorial with dialog alerting that it can be closed.
 */
data class DisplayingQuitDialog(
  val page: Int
) : AccessiblePinTutorialState()
