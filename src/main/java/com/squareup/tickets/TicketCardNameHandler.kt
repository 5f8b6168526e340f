/*
 * Declares the contract for turning swipes and dips into a cardholder name for a ticket. It covers
 * event entry points, two ways to attach swipe listeners, and a callback that receives the name
 * plus a success flag.
 */
package com.squareup.tickets

import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.wavpool.swipe.SwipeEvents
import mortar.MortarScope

/**
 * Handles card swipe and dip lifecycle and validity checks for swipe/dip to create ticket
 * functionality.
 */
public interface TicketCardNameHandler {
  public fun onSwipe(event: SwipeEvents.SuccessfulSwipe)

  public fun onDipSuccess(name: String)

  public fun onDipFailure(cardRemovedEarly: Boolean)

  public fun onDipTerminated(message: CrPaymentStandardMessage)

  public fun onReinsertCard()

  public fun registerToScope(scope: MortarScope)

  /**
   * Pairs with clearSwipeListeners, which releases what this registers. The scope-based variant
   * releases its listeners on scope exit instead.
   */
  public fun registerWithLifeCycle()

  public fun clearSwipeListeners()

  public fun setCallback(scope: MortarScope, callback: (name: String, hadPermission: Boolean) -> Unit)

  public fun setCallback(callback: (name: String, hadPermission: Boolean) -> Unit)

  public fun removeCallback()
}
