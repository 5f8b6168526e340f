package com.squareup.securetouch

import mortar.Scoped

/** The secure touch mode the buyer chose for PIN entry in this activity. */
interface CurrentSecureTouchMode : Scoped {
  var secureTouchMode: SecureTouchMode

  /** Back to the regular PIN pad. */
  fun reset()
}

/** How the buyer enters a PIN on secure touch. */
sealed class SecureTouchMode {
  /** The regular PIN pad. */
  object RegularMode : SecureTouchMode()

  /** The accessibility PIN pad, for buyers who can't see the keys. */
  object AccessibilityMode : SecureTouchMode()
}
