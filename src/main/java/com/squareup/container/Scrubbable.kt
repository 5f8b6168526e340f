package com.squareup.container

/**
 * A history key that may or may not be kept when the history is scrubbed (see
 * [History.scrubbed][scrubbed]), for example when the app comes back from the background: a key
 * that cannot be scrubbed safely is dropped with everything above it.
 */
interface Scrubbable<out T> {
  fun canScrubSafely(): Boolean
}
