/*
 * Singleton deep link to the gift card add-on details screen. It builds a client action to view
 * the add-on library detail, with fallback behavior NONE, for the first-party GiftCard add-on and
 * the add-on details destination. A new ClientAction is built on each read.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.addons.deeplink.AddOnDeepLink
import com.squareup.addons.deeplink.DeepLinkDestination
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.SquareAddOn
import com.squareup.protos.client.ClientAction

/** [ClientAction] deep link for the Gift Cards add-on details screen. */
object GiftCardsAddOnDeepLink : AddOnDeepLink {
  override val deepLink: ClientAction
    get() = ClientAction.Builder()
        .view_gift_cards_add_ons_library_detail(
            ClientAction.ViewGiftCardsAddOnsLibraryDetail.Builder()
                .build()
        )
        .fallback_behavior(ClientAction.FallbackBehavior.NONE)
        .build()

  override val addOn: AddOnIdentifier
    get() = AddOnIdentifier.FirstParty(SquareAddOn.GiftCard)

  override val destination: DeepLinkDestination
    get() = DeepLinkDestination.ADD_ON_DETAILS
}
