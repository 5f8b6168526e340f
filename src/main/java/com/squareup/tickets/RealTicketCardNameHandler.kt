/*
 * Turns card swipes and dips into a formatted cardholder name for creating a ticket and passes it
 * to a single callback. The flag is true when a name was read and false, with an empty name, after
 * a failure. Swipe handling runs only if swipe-to-create is allowed, and dip handling only if
 * dip/tap-to-create is allowed. Both flags are read once at construction. Swipe events come from
 * subscriptions to the swipe bus, tied either to a Mortar scope or to a disposable container. Dip
 * events are pushed in directly by the caller.
 */
package com.squareup.tickets

import com.squareup.cardreader.StandardMessageResources
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.HudToaster
import com.squareup.mortar.MortarScopes
import com.squareup.text.Cards
import com.squareup.ui.cardreader.HudToasts
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.wavpool.swipe.SwipeEvents
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope

@SingleIn(ActivityScope::class)
public class RealTicketCardNameHandler @Inject constructor(
  private val res: Res,
  private val toaster: HudToaster,
  private val badBus: SwipeBusWhenVisible,
  openTicketsSettings: OpenTicketsSettings
) : TicketCardNameHandler {
  private var callback: ((name: String, hadPermission: Boolean) -> Unit)? = null
  private val canSwipe = openTicketsSettings.isSwipeToCreateTicketAllowed()
  private val canDip = openTicketsSettings.isDipTapToCreateTicketAllowed()
  private val cardListenerDisposable = CompositeDisposable()
  /**
   * Gates bus subscription only. With dip allowed but swipe not, swipes are still received and
   * then dropped by the canSwipe checks.
   */
  private val canSwipeOrDip = canSwipe || canDip

  override fun onSwipe(event: SwipeEvents.SuccessfulSwipe) {
    if (canSwipe) {
      val name = event.card.name
      handleRetrievedName(name)
    }
  }

  /**
   * Private overload for failed swipes; the bus subscriptions reach it or the public overload by
   * the event's type.
   */
  private fun onSwipe(event: SwipeEvents.FailedSwipe) {
    // Only failures flagged as not swiped straight get a secondary message; otherwise 0 is passed
    // in its place.
    val message = if (event.swipeStraight) {
      com.squareup.common.strings.R.string.swipe_failed_bad_swipe_message_swipe_straight
    } else {
      0
    }
    if (canSwipe) {
      toaster.toastShortHud(
        GlyphTypeface.Glyph.HUD_SWIPE,
        com.squareup.opentickets.R.string.open_tickets_unable_to_read,
        message
      )
      // Reports the failure with an empty name and false, so the caller can tell it apart from a
      // successful read.
      callback?.invoke("", false)
    }
  }

  override fun onDipSuccess(name: String) {
    if (canDip) {
      handleRetrievedName(name)
    }
  }

  override fun onDipFailure(cardRemovedEarly: Boolean) {
    if (canDip) {
      // A card pulled out too early gets a retry prompt; any other dip failure shows the generic
      // unable-to-read toast.
      if (cardRemovedEarly) {
        toaster.toastShortHud(HudToasts.TRY_INSERTING_AGAIN)
      } else {
        toaster.toastShortHud(
          GlyphTypeface.Glyph.HUD_CHIP_CARD_NOT_USABLE,
          com.squareup.opentickets.R.string.open_tickets_unable_to_read,
          0
        )
      }
      callback?.invoke("", false)
    }
  }

  override fun onDipTerminated(message: CrPaymentStandardMessage) {
    if (canDip) {
      // Glyph, title and message are all taken from the reader's standard message, so the toast
      // matches what the reader reported.
      val resources = StandardMessageResources.forMessage(message)
      toaster.toastShortHud(resources.glyph, resources.getTitle(res), resources.getMessage(res))
      callback?.invoke("", false)
    }
  }

  override fun onReinsertCard() {
    // Only toasts; the callback is not invoked, since the dip has not yet succeeded or failed.
    if (canDip) {
      toaster.toastShortHud(HudToasts.MUST_REINSERT_CARD)
    }
  }

  override fun registerToScope(scope: MortarScope) {
    // Both subscriptions are disposed when the scope exits; if neither swiping nor dipping is
    // allowed, nothing is subscribed.
    if (canSwipeOrDip) {
      badBus.successfulSwipes()
          .subscribe { swipe -> onSwipe(swipe) }
          .also {
            MortarScopes.disposeOnExit(scope, it)
          }

      badBus.failedSwipes()
          .subscribe { swipe -> onSwipe(swipe) }
          .also {
            MortarScopes.disposeOnExit(scope, it)
          }
    }
  }

  override fun registerWithLifeCycle() {
    if (canSwipeOrDip) {
      // Same subscriptions as registerToScope, but held until clearSwipeListeners runs. Each call
      // adds another pair, so without clearing in between, a swipe is handled once per
      // registration.
      cardListenerDisposable.add(badBus.successfulSwipes()
          .subscribe { swipe -> onSwipe(swipe) }
      )

      cardListenerDisposable.add(badBus.failedSwipes()
          .subscribe { swipe -> onSwipe(swipe) }
      )
    }
  }

  override fun clearSwipeListeners() {
    // clear disposes the held subscriptions but leaves the container usable, so
    // registerWithLifeCycle can be called again afterwards.
    cardListenerDisposable.clear()
  }

  override fun setCallback(
    scope: MortarScope,
    callback: (name: String, hadPermission: Boolean) -> Unit
  ) {
    this.callback = callback
    // Drop the callback when the scope exits, unless it has been replaced since.
    scope.register(MortarScopes.onExit {
      if (this.callback === callback) {
        this.callback = null
      }
    })
  }

  override fun setCallback(callback: (name: String, hadPermission: Boolean) -> Unit) {
    // Not tied to any scope; it stays until removeCallback or another setCallback replaces it.
    this.callback = callback
  }

  override fun removeCallback() {
    this.callback = null
  }

  private fun handleRetrievedName(name: String) {
    // A blank result, for example from a card with no readable name, gets a warning toast. It
    // still reaches the callback with true, so the caller decides what an empty name means.
    val formattedName = Cards.formattedCardOwnerName(res, name)

    if (Strings.isBlank(formattedName)) {
      toaster.toastShortHud(
        GlyphTypeface.Glyph.HUD_WARNING,
        com.squareup.opentickets.R.string.open_tickets_unable_to_read,
        0
      )
    }

    callback?.invoke(formattedName, true)
  }
}
