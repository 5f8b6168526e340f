/*
 * Declares the card-layer screen for clearing a gift card's balance, inside the gift card loading
 * scope, with its coordinator taken from that scope's component. Its Runner holds the balance to
 * show, the chosen reason, the busy state and the clear result.
 */
package com.squareup.giftcard.activation

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.protos.client.giftcards.ClearBalanceResponse
import com.squareup.protos.common.Money
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Optional
import io.reactivex.Observable

@CardScreen
class GiftCardClearBalanceScreen(
  private val parentKey: RegisterTreeKey
) :
  InGiftCardLoadingScope(parentKey),
  CoordinatorProvider,
  LayoutScreen,
  MaybePersistent {

  override fun screenLayout() = R.layout.gift_card_clear_balance_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, GiftCardLoadingScope.Component::class.java).giftCardClearBalanceCoordinator()

  /**
   * setClearReason takes the checked view id of the reason group, not a separate reason code.
   * clearBalance carries an Optional, so it can emit with no response.
   */
  interface Runner {
    val balance: Money
    fun triggerClearBalance()
    fun cancelClearBalance()
    fun setClearReason(newId: Int)
    fun setClearReasonText(reasonText: String)
    fun busy(): Observable<Boolean>
    fun clearBalance(): Observable<Optional<ClearBalanceResponse>>
    fun finishClearBalanceAndCloseActivationFlow()
    fun canUseCashOut(): Observable<Boolean>
  }
}
