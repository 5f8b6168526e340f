/*
 * Parcelable states of the offer flow; each OpeningCapitalOffer created without an argument gets a
 * fresh random workerKey.
 */
package com.squareup.capital.flexloan.offer

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

sealed class CapitalOfferState : Parcelable {
  @Parcelize object DisplayingCapitalOffer : CapitalOfferState()
  @Parcelize data class OpeningCapitalOffer(
    val workerKey: String = UUID.randomUUID().toString()
  ) : CapitalOfferState()
}
