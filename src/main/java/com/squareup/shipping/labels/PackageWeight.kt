/*
 * Parcelable package weight: a float value in the given weight unit.
 */
package com.squareup.shipping.labels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import telleno.WeightUnit

@Parcelize
data class PackageWeight(
  val value: Float,
  val unit: WeightUnit
) : Parcelable
