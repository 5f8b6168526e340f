/*
 * Parcelable declared value of a label: an amount paired with its currency code.
 */
package com.squareup.shipping.labels

import android.os.Parcelable
import com.squareup.protos.common.CurrencyCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelDeclaredValue(
  val value: Long,
  val currencyCode: CurrencyCode
) : Parcelable
