/*
 * Results of fetching the card address: a fetched Address, a failed fetch, or backing out without
 * one.
 */
package com.squareup.balance.squarecard.activate.address.fetch

import com.squareup.address.Address

sealed class FetchCardAddressOutput {
    data class CardAddressResult(val address: Address) : FetchCardAddressOutput()
    object CouldNotRetrieveAddress : FetchCardAddressOutput()
    object BackWithoutResult : FetchCardAddressOutput()
}
