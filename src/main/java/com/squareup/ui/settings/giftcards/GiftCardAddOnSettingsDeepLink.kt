/*
 * Declares the deep link that opens the gift card add-on settings: a client action to view gift
 * card settings, with fallback behavior NONE, tied to the first-party GiftCard add-on and the
 * add-on settings destination. It is contributed into the activity-scoped AddOnDeepLink set, and
 * each property read builds a new value.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.addons.deeplink.AddOnDeepLink
import com.squareup.addons.deeplink.DeepLinkDestination
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.SquareAddOn
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

@ContributesMultibinding(ActivityScope::class)
class GiftCardAddOnSettingsDeepLink @Inject constructor() : AddOnDeepLink {

  override val deepLink: ClientAction
    get() = ClientAction.Builder()
        .view_gift_cards_settings(
            ClientAction.ViewGiftCardsSettings.Builder()
                .build()
        )
        .fallback_behavior(ClientAction.FallbackBehavior.NONE)
        .build()

  override val addOn: AddOnIdentifier
    get() = AddOnIdentifier.FirstParty(SquareAddOn.GiftCard)

  override val destination: DeepLinkDestination
    get() = DeepLinkDestination.ADD_ON_SETTINGS
}
