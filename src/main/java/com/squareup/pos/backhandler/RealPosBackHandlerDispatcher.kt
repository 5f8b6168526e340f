package com.squareup.pos.backhandler

/**
 * Dispatches calls to onBackPressed() for POS to the "current" handler - the one most recently
 * installed.
 */
class RealPosBackHandlerDispatcher : PosBackHandlerDispatcher {
  /**
   * Oldest first; the last entry is the current handler. The same handler may appear twice.
   */
  private val handlers = mutableListOf<() -> Unit>()

  override fun addHandler(handler: () -> Unit) {
    handlers.add(handler)
  }

  override fun removeHandler(handler: () -> Unit) {
    // Removes only the first equal entry. Lambdas compare by identity, so a new lambda won't
    // match.
    handlers.remove(handler)
  }

  fun clear() = handlers.clear()

  /**
   * Calls the "current" handler, which is the most recently added one.
   *
   * @return true if a handler was installed, false otherwise.
   */
  fun callCurrentHandler(): Boolean {
    // With no handlers installed, this returns false and calls nothing.
    return handlers.lastOrNull()
        ?.let { handler ->
          handler()
          true
        } ?: false
  }
}
