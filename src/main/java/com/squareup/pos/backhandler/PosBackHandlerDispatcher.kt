package com.squareup.pos.backhandler

/**
 * Callers should pass removeHandler the same function instance they gave addHandler.
 */
interface PosBackHandlerDispatcher {
  /**
   * Installs a function that reacts to requests to go back.
   */
  fun addHandler(handler: () -> Unit)

  /**
   * Remove a previously installed handler.
   */
  fun removeHandler(handler: () -> Unit)
}
