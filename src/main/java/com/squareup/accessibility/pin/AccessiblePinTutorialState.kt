package com.squareup.accessibility.pin

/** Where the accessible PIN tutorial is: on a page, asking whether to quit, or done. */
sealed class AccessiblePinTutorialState
