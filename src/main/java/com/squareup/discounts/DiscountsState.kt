/*
 * States of the discounts flow: fetching through cogs, listing discounts, editing one discount, or
 * showing an error.
 */
package com.squareup.discounts

import com.squareup.discounts.cogs.CogsAction

sealed class DiscountsState {
    data class DisplayingDiscounts(val discounts: List<Discount>) : DiscountsState()
    data class EditingDiscount(val discount: Discount) : DiscountsState()
    data class Cogs(val cogsAction: CogsAction) : DiscountsState()
    object DisplayingError : DiscountsState()
}
