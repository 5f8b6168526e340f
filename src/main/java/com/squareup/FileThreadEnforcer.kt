package com.squareup

/** Confines work to the file I/O thread. */
fun interface FileThreadEnforcer {
  /** Throws with [message] unless called on the file I/O thread. */
  fun enforceOnFileThread(message: String)
}
