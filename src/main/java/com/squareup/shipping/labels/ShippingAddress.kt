/*
 * Parcelable shipping address: recipient name and phone alongside structured address details.
 */
package com.squareup.shipping.labels

import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingAddress(
  val name: String,
  val phone: String,
  val addressDetails: Address
) : Parcelable
