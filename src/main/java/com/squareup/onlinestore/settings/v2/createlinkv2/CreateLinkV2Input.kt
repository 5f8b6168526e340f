package com.squareup.onlinestore.settings.v2.createlinkv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.onlinestore.repository.CheckoutLink
import kotlinx.parcelize.Parcelize

/** Events the [CreateLinkV2Workflow] can receive. */
sealed interface CreateLinkV2Input {

  object CreateNewLink : CreateLinkV2Input

  /**
   * Denotes the input wants to edit [checkoutLink].
   */
  data class EditLink(val checkoutLink: CheckoutLink) : CreateLinkV2Input

  data class SkipLinkTypeSelection(val createLinkType: CreateLinkType) : CreateLinkV2Input
  /***
   * Denotes the link type to create (i.e. Item Link, Donation Link, Payment Link).
   */
  sealed interface CreateLinkType : Parcelable {
    /**
     * Parcelize lets the chosen link type be written to a Parcel, such as saved state.
     */
    @Parcelize object CreatePaymentLink : CreateLinkType
    @Parcelize object CreateDonationLink : CreateLinkType
    @Parcelize object CreateItemLink : CreateLinkType
  }
}
