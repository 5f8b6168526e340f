package com.squareup.pos.backhandler

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * The [PosBackHandlerDispatcher] of a view's environment; without one, back handlers go nowhere.
 */
object PosBackHandlerDispatcherKey :
  ViewEnvironmentKey<PosBackHandlerDispatcher>(PosBackHandlerDispatcher::class) {
  override val default: PosBackHandlerDispatcher = NoOpPosBackHandlerDispatcher
}
