package com.squareup.settings.server

/**
 * Runs [t2] on a Terminal and [x2] on a Register; on any other vertical neither runs and the
 * answer is null (so the flag takes its default).
 */
fun <T> FeatureServiceVertical.perform(t2: () -> T, x2: () -> T): T? = when {
  isT2 -> t2()
  isX2 -> x2()
  else -> null
}

/** [t2] on a Terminal, [x2] on a Register, null on any other vertical. */
fun <T> FeatureServiceVertical.choose(t2: T, x2: T): T? = when {
  isT2 -> t2
  isX2 -> x2
  else -> null
}
