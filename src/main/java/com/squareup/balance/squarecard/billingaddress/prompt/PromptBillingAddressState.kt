/*
 * Parcelable state for the prompt: the current address and whether it is being edited, false by
 * default.
 */
package com.squareup.balance.squarecard.billingaddress.prompt

import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PromptBillingAddressState(
  val address: Address,
  val isInEditMode: Boolean = false
) : Parcelable
