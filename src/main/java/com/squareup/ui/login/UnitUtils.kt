/*
 * Checks whether every unit has the same merchant token as the first one; an empty list fails the
 * precondition.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.Unit
import com.squareup.util.Preconditions

fun List<Unit>.allHaveSameMerchant(): Boolean {
  Preconditions.nonEmpty(this, "units")

  val merchant = this[0].merchant_token

  return all { it.merchant_token == merchant }
}
