/*
 * Dagger subcomponent for the gift cards settings scope, built from GiftCardsSettingsModule. It
 * narrows the coordinator accessor to the concrete GiftCardsSettingsCoordinator type.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.dagger.SingleIn
import com.squareup.ui.ErrorsBarPresenter
import dagger.Subcomponent

@ErrorsBarPresenter.SharedScope
@SingleIn(GiftCardsSettingsScope::class)
@Subcomponent(
    modules = [GiftCardsSettingsModule::class]
)
interface GiftCardsScopeComponent : RealGiftCardsComponent {
  override fun giftCardsSettingsCoordinator(): GiftCardsSettingsCoordinator
}
