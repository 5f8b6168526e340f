/*
 * Declares the card-layer screen where the seller picks a gift card type, inside the gift card
 * loading scope. Its coordinator comes from that scope's component, and its Runner is what that
 * coordinator drives.
 */
package com.squareup.giftcard.activation

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

/**
 * Choose between physical or e-gift card types.
 */
@CardScreen
class GiftCardChooseTypeScreen(private val parentKey: RegisterTreeKey) :
  InGiftCardLoadingScope(parentKey),
  CoordinatorProvider,
  LayoutScreen,
  MaybePersistent {

  override fun screenLayout() = R.layout.gift_card_choose_type_view
  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, GiftCardLoadingScope.Component::class.java).giftCardChooseTypeCoordinator()

  /**
   * The coordinator reads the feature flag synchronously but observes the busy state and card
   * swipes as streams.
   */
  interface Runner {
    fun startActivateEGiftCard()
    fun startActivatePhysicalGiftCard()
    fun isPlasticCardFeatureEnabled(): Boolean
    fun chooseTypeBusy(): Observable<Boolean>
    fun onCardSwipedInChooseTypeScreen(): Observable<Unit>
    fun cancelChooseType()
  }
}
