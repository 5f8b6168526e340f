@file:JvmName("MoneysKt")

package com.squareup.money.v2

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money

/** True for an amount of zero; a missing amount counts as zero. */
val Money.isZero: Boolean
  get() = (amount ?: 0L) == 0L

/** The same currency among the older currency codes, by its ISO name; null when it has none. */
fun Currency.toCurrencyCode(): CurrencyCode? =
  CurrencyCode.values().firstOrNull { it.name == name }

/** The same amount as the older money message. */
fun Money.toMoneyV1(): com.squareup.protos.common.Money =
  com.squareup.protos.common.Money(amount, currency?.toCurrencyCode())

/** The older money message as a connect v2 money. */
fun com.squareup.protos.common.Money.toMoneyV2(): Money =
  Money(amount, currency_code?.let { code -> Currency.values().firstOrNull { it.name == code.name } })
