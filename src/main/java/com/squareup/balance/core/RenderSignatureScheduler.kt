package com.squareup.balance.core

import io.reactivex.Scheduler

/**
 * The scheduler a card signature is drawn and stamped on, away from the main thread.
 *
 * @param isTesting true where the signature is drawn by a test rather than the running app
 */
class RenderSignatureScheduler(
  val scheduler: Scheduler,
  val isTesting: Boolean
)
