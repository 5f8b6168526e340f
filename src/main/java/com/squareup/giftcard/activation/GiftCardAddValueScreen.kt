/*
 * Declares the card-layer screen for adding value to a gift card, placed inside the gift card
 * loading scope and persisted only as MaybePersistent allows. It pairs the add-value layout with a
 * coordinator taken from that scope's Dagger component. Its Controller interface gives the view
 * side actions that end the flow or add a card to the sale, and streams for the card's name, a
 * busy flag and the register response.
 */
package com.squareup.giftcard.activation

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ActivityType
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.client.giftcards.RegisterGiftCardResponse
import com.squareup.protos.common.Money
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Optional
import io.reactivex.Observable

/**
 * The gift card add to value screen
 */
@CardScreen
class GiftCardAddValueScreen(private val parentKey: RegisterTreeKey) :
  InGiftCardLoadingScope(parentKey),
  CoordinatorProvider,
  LayoutScreen,
  MaybePersistent {

  /**
   * Looks up the GiftCardLoadingScope component through the view and returns its
   * giftCardBalanceCoordinator for this layout.
   */
  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, GiftCardLoadingScope.Component::class.java).giftCardBalanceCoordinator()

  override fun screenLayout() = R.layout.gift_card_add_value_view

  interface Controller {
    fun finishAddValueAndCloseActivationFlow()
    fun cancelAddValueScreen()
    fun addGiftCardToTransaction(
      amount: Money,
      giftCard: GiftCard,
      activityType: ActivityType
    )

    fun giftCardName(): Observable<String>
    fun busy(): Observable<Boolean>
    fun registerGiftCard(): Observable<Optional<RegisterGiftCardResponse>>
  }
}
