package com.squareup.messagebar.v2

/** Shows or hides the message bar. */
interface MessageBarController {
  fun hide()

  fun show()
}
