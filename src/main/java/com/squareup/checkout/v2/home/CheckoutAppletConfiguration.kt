package com.squareup.checkout.v2.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the checkout applet starts. */
sealed class CheckoutAppletConfiguration : Parcelable {
  @Parcelize object DefaultCheckoutConfiguration : CheckoutAppletConfiguration()

  /** Opens with the favorites pages in edit mode. */
  @Parcelize object StartWithEditModeEnabled : CheckoutAppletConfiguration()
}
