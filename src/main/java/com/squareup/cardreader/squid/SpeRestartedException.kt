package com.squareup.cardreader.squid

/** The built-in reader's secure processor (SPE) restarted: it reported ready a second time. */
object SpeRestartedException : RuntimeException("The SPE restarted") {
  private fun readResolve(): Any = SpeRestartedException
}
