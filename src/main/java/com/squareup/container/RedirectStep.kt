package com.squareup.container

import flow.Traversal

/**
 * Receives a copy of the [Traversal] that is scheduled to be executed
 * and may redirect it.
 */
fun interface RedirectStep {

  /**
   * Pairs the command to run in place of the traversal with a string for logging.
   */
  class Result(
    val explanation: String,
    val command: Command
  )

  fun maybeRedirect(traversal: Traversal): Result?
}
