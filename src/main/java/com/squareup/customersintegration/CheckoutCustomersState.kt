/*
 * Parcelable workflow state whose only case is ChoosingCustomer, so it can be saved and restored.
 */
package com.squareup.customersintegration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CheckoutCustomersState : Parcelable {
  @Parcelize
  object ChoosingCustomer : CheckoutCustomersState()
}
