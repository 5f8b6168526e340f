/*
 * Implements TicketCardNameHandler with empty bodies, so swipe and dip events, scope registration
 * and callbacks are ignored and no callback is ever invoked.
 */
package com.squareup.tickets

import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.wavpool.swipe.SwipeEvents
import javax.inject.Inject
import mortar.MortarScope

public class NoOpTicketCardNameHandler @Inject constructor() : TicketCardNameHandler {
  override fun onSwipe(event: SwipeEvents.SuccessfulSwipe) {
  }

  override fun onDipSuccess(name: String) {
  }

  override fun onDipFailure(cardRemovedEarly: Boolean) {
  }

  override fun onDipTerminated(message: CrPaymentStandardMessage) {
  }

  override fun onReinsertCard() {
  }

  /**
   * Subscribes to nothing, so there is nothing to dispose when the scope exits.
   */
  override fun registerToScope(scope: MortarScope) {
  }

  override fun registerWithLifeCycle() {
  }

  override fun clearSwipeListeners() {
  }

  /**
   * The callback is discarded, so callers waiting on a name from this handler never hear back.
   */
  override fun setCallback(
    scope: MortarScope,
    callback: (name: String, hadPermission: Boolean) -> Unit
  ) {
  }

  override fun setCallback(callback: (name: String, hadPermission: Boolean) -> Unit) {
  }

  override fun removeCallback() {
  }
}
