package com.squareup.giftcard.entry

import com.squareup.badbus.BadBus
import com.squareup.Card
import com.squareup.comms.protos.buyer.OnChipCardSwipedInPlaceOfGiftCard
import com.squareup.giftcard.GiftCards
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.workflow1.Worker
import com.squareup.x2.X2SwipedGiftCard
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.rx2.asFlow

/**
 * Wraps the [SwipeBusWhenVisible] and [BadBus] to make all the detected swipes available
 * through a simple [Worker].
 *
 * When a swiped card looks like a gift card, it is emitted as [Swipe.GiftCardSwipe].
 *
 * When a chip card is swiped in place of a gift card, or when a swiped card does not look like a
 * gift card, this is indicated with [Swipe.NotGiftCardSwipe].
 */
class GiftCardSwipesWorker @Inject constructor(
  private val swipeBusWhenVisible: SwipeBusWhenVisible,
  private val bus: BadBus,
  private val giftCards: GiftCards
) : Worker<GiftCardSwipesWorker.Swipe> {
  sealed class Swipe {
    /** Passed [GiftCards.isPossiblyGiftCard], i.e. it at least looks like it could be a gift card. */
    data class GiftCardSwipe(val card: Card) : Swipe()
    object NotGiftCardSwipe : Swipe()
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun run(): Flow<Swipe> {
    // Collects all three sources at once and emits in arrival order. It completes only after every
    // source completes.
    return merge(
      merge(
        swipeBusWhenVisible.successfulSwipes().map { it.card }.asFlow(),
        bus.events(X2SwipedGiftCard::class.java).map { it.card }.asFlow(),
      ).map { card ->
        if (giftCards.isPossiblyGiftCard(card)) {
          Swipe.GiftCardSwipe(card)
        } else {
          // A swiped card that fails isPossiblyGiftCard emits the same object as a chip card
          // swiped in its place, so collectors cannot tell the two apart.
          Swipe.NotGiftCardSwipe
        }
      },

      // A chip card swiped in place of a gift card is never treated as a gift card swipe.
      bus.events(OnChipCardSwipedInPlaceOfGiftCard::class.java)
        .map { Swipe.NotGiftCardSwipe }
        .asFlow())
  }
}
