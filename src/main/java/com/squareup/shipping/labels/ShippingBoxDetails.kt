/*
 * Parcelable box description: box type, dimensions, and an optional name that defaults to empty.
 */
package com.squareup.shipping.labels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import telleno.ShippingBox

@Parcelize
data class ShippingBoxDetails(
  val type: ShippingBoxType,
  val dimensions: ShippingBox.Dimensions,
  val name: String = ""
) : Parcelable
