/*
 * Binds one shared ShippingFeeLimits object into app scope. Both bounds are Money built with no
 * fields set, and isAmountValid returns false for every amount.
 */
package com.squareup.onlinestore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.onlinestore.limits.ShippingFeeLimits
import com.squareup.protos.common.Money

@ContributesBinding(AppScope::class)
object NoOpShippingFeeLimits : ShippingFeeLimits {
  override val minAmount: Money = Money.Builder().build()
  override val maxAmount: Money = Money.Builder().build()

  override fun isAmountValid(amount: Money) = false
}
