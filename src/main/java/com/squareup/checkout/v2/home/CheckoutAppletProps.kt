/*
 * Carries the checkout applet's inputs, defaulting to DefaultCheckoutConfiguration and no coerced
 * tab; Parcelize makes it Parcelable.
 */
package com.squareup.checkout.v2.home

import android.os.Parcelable
import com.squareup.checkout.v2.data.pages.model.CoercedTab
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutAppletProps(
  val configuration: CheckoutAppletConfiguration = CheckoutAppletConfiguration.DefaultCheckoutConfiguration,
  val coercedTab: CoercedTab? = null
) : Parcelable
