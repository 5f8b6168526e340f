/*
 * Models a cart's automatic gratuity as a parcelable sealed type: either no gratuity, or one with
 * a name, amount and pre-tax flag.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcelable

import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel

import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a `when` over it is exhaustive with just these two cases.
 */
sealed class AutomaticGratuityApplied : Parcelable {
  @Parcelize
  object NoAutomaticGratuity : AutomaticGratuityApplied()

  @Parcelize
  data class AutomaticGratuity(
    val name: TextModel<CharSequence>,
    val amount: Money,
    val isPreTax: Boolean
  ) : AutomaticGratuityApplied()
}
