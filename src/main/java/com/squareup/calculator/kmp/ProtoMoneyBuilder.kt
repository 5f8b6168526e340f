/*
 * Builds Money values in one fixed currency from cent amounts; the constructor throws
 * IllegalStateException if the currency is null.
 */
package com.squareup.calculator.kmp

import com.squareup.order.models.kmp.core.BigDeci
import pelvirix.com.squareup.protos.connect.v2.common.Currency
import pelvirix.com.squareup.protos.connect.v2.common.Money

internal class ProtoMoneyBuilder(private val currency: Currency?) {

  init {
    checkNotNull(currency) { "Currency should not be null." }
  }

  fun buildFor(amountCents: BigDeci) = buildFor(amountCents.longValueExact())

  fun buildFor(amountCents: Long) = Money(amountCents, currency)
}
