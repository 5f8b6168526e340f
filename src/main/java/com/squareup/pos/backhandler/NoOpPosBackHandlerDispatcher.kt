package com.squareup.pos.backhandler

/**
 * Does nothing with back handlers.
 */
object NoOpPosBackHandlerDispatcher : PosBackHandlerDispatcher {
  override fun addHandler(handler: () -> Unit) {}

  /**
   * Ignores its argument, so removing a handler that was never added is harmless.
   */
  override fun removeHandler(handler: () -> Unit) {}
}
