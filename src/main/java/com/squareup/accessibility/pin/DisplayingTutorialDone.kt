package com.squareup.accessibility.pin

/**
 * The buyer went through every page of the PIN entry tutorial.
 */
object DisplayingTutorialDone : AccessiblePinTutorialState()
