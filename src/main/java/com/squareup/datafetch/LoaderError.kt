package com.squareup.datafetch

/** Why a page of an [AbstractLoader] failed to load. */
sealed class LoaderError {
  /** The fetch failed with [throwable]. */
  data class ThrowableError(val throwable: Throwable) : LoaderError()

  /** The server answered with a failure to show to the user. */
  object ShowFailureError : LoaderError()

  /** There was no network connection to fetch with. */
  object NoConnectionError : LoaderError()
}
