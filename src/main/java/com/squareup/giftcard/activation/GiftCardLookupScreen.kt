/*
 * Declares a card-layer screen that sits under a given RegisterTreeKey, which
 * InGiftCardLoadingScope reports as its parent key. When its view is bound, the coordinator comes
 * from the GiftCardLoadingScope component reached from that view. The nested Controller interface
 * defines the card observables and the continue and cancel actions.
 */
package com.squareup.giftcard.activation

import android.view.View
import com.squareup.Card
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

/**
 * Screen for looking up a gift card.
 */
@CardScreen
class GiftCardLookupScreen(private val parentKey: RegisterTreeKey) :
  InGiftCardLoadingScope(parentKey), CoordinatorProvider, LayoutScreen,
  MaybePersistent {

  /**
   * Returns the same key the constructor passed to the base class, so the base getParentKey
   * reports it.
   */
  override val parentKeyOfScope: RegisterTreeKey
    get() = parentKey

  interface Controller {
    fun actionBarHasX(): Boolean
    fun card(): Observable<Card>
    fun setCard(card: Card)
    fun isValidCard(card: Card): Boolean
    fun continueGiftCardLookup()
    fun continueGiftCardLookupIfValid(card: Card)
    fun cancelGiftCardLookup()
    fun onCardSwiped(): Observable<Card>
    fun isPlasticCardFeatureEnabled(): Boolean
  }

  override fun provideCoordinator(view: View): Coordinator {
    // Resolves the component from the view, so the view must sit inside the GiftCardLoadingScope
    // graph.
    return Components.component(view, GiftCardLoadingScope.Component::class.java)
        .giftCardLookupCoordinator()
  }

  override fun screenLayout(): Int = R.layout.gift_card_lookup_view
}
