/*
 * Builds a cart item that carries a gift card activity for a given amount. The amount becomes the
 * fixed price of a custom item variation that holds the card's activity type, server id and PAN
 * suffix. The item is then stamped with the current employee, a single creation time and the
 * transaction's added coupons and cart-scope discounts. The isEGiftCard flag chooses between
 * electronic and plain gift card names for both the item name and the catalog item name.
 */
package com.squareup.giftcard.activation

import com.squareup.api.items.Item
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.PricingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.util.ItemizationEvents
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.text.Cards
import com.squareup.util.Res
import java.util.Date
import javax.inject.Inject

open class GiftCardItemizer @Inject internal constructor(
  private val res: Res,
  private val transaction: Transaction,
  private val employeeManagement: EmployeeManagement
) {
  /**
   * @param amount value loaded onto the card.
   * @param giftCard proto containing gift card info.
   * @param activityType ActivityType enum.
   */
  open fun createGiftCardItemization(
    amount: Money,
    giftCard: GiftCard,
    activityType: GiftCardDetails.ActivityType,
    idPair: IdPair,
    isEGiftCard: Boolean
  ): CartItem {
    // These details identify which card the line item acts on and what kind of activity it
    // records.
    val giftCardDetails = GiftCardDetails.Builder().activity_type(activityType)
        .gift_card_server_id(giftCard.server_id)
        .pan_suffix(giftCard.pan_suffix)
        .build()

    // The variation's price is set from the given amount with fixed pricing, so the line's price
    // is the loaded value itself.
    val variationDetails = ItemVariationDetails.Builder()
        .write_only_backing_details(
            BackingDetails.Builder()
                .item_variation(
                    ItemVariation.Builder()
                        .price(Dineros.toDineroOrNull(amount))
                        .pricing_type(PricingType.FIXED_PRICING)
                        .build()
                )
                .build()
        )
        .gift_card_details(giftCardDetails)
        .build()

    // One timestamp serves both the item's creation time and its creation event, so the two always
    // match.
    val now = Date()
    val employee = employeeManagement.getCurrentEmployeeInfo().createEmployeeProto(res)
    // The order variation takes the default "regular" variation name, and null is passed as its
    // third argument.
    val orderVariation: OrderVariation = OrderVariation.of(
        variationDetails,
        res.getString(com.squareup.checkout.R.string.item_variation_default_name_regular),
        null
    )

    // The single variation is both the only entry in the variation list and the selected one. The
    // item name is formatted from the PAN suffix and the electronic flag, and discounts are copied
    // from the transaction when the item is built.
    return CartItem.Builder()
        .idPair(idPair)
        .itemName(Cards.formattedGiftCard(res, giftCard.pan_suffix, isEGiftCard))
        .backingType(CUSTOM_ITEM_VARIATION)
        .backingDetails(
            Itemization.BackingDetails.Builder()
                .item(
                    Item.Builder()
                        .name(
                            res.getString(
                                if (isEGiftCard) com.squareup.common.card.R.string.electronic_gift_card
                                else com.squareup.common.card.R.string.gift_card
                            )
                        )
                        .type(Item.Type.GIFT_CARD)
                        .build()
                )
                .build()
        )
        .variations(listOf(orderVariation))
        .selectedVariation(orderVariation)
        .createdAt(now)
        .appliedDiscounts(transaction.getAddedCouponsAndCartScopeDiscounts())
        .addEvent(ItemizationEvents.creationEvent(employee, now))
        .build()
  }
}
