/*
 * Declares the card-layer gift card history screen inside the gift card loading scope. It supplies
 * the layout, builds its coordinator from the scope's Dagger component found through the view, and
 * defines the Runner contract. The runner exposes state as Observables and takes navigation as
 * plain calls.
 */
package com.squareup.giftcard.activation

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.protos.client.giftcards.ListHistoryEventsResponse
import com.squareup.protos.client.giftcards.RegisterGiftCardResponse
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Optional
import io.reactivex.Observable

@CardScreen
class GiftCardHistoryScreen(private val parentKey: RegisterTreeKey) :
  InGiftCardLoadingScope(parentKey), CoordinatorProvider, LayoutScreen, MaybePersistent {
  override fun screenLayout() = R.layout.gift_card_history_view

  override fun provideCoordinator(view: View): Coordinator {
    // This needs the view's context to carry the GiftCardLoadingScope component; the coordinator
    // comes from that component's graph.
    return Components.component(view, GiftCardLoadingScope.Component::class.java)
        .giftCardHistoryCoordinator()
  }

  interface Runner {
    fun giftCardName(): Observable<String>
    /**
     * An empty Optional means the load failed, and the coordinator shows an error for it.
     */
    fun giftCardHistory(): Observable<Optional<ListHistoryEventsResponse>>
    fun cancelHistoryScreen()
    fun busy(): Observable<Boolean>
    fun isAddValueEnabled(): Observable<Boolean>
    fun goToAddValueScreen()
    fun goToClearBalanceScreen()
    fun registerGiftCard(): Observable<Optional<RegisterGiftCardResponse>>
  }
}
