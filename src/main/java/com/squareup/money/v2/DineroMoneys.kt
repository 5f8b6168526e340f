package com.squareup.money.v2

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money

/** The same currency among the catalog money's currency codes, by its ISO name; null when it has none. */
fun Currency?.toDineroCurrencyCode(): CurrencyCode? = this?.toCurrencyCode()

/** The same amount as the catalog's money message: the amount in cents and its currency. */
fun Money.toDinero(): com.squareup.protos.common.dinero.Money =
  com.squareup.protos.common.dinero.Money.Builder()
    .cents(amount)
    .currency_code(currency.toDineroCurrencyCode())
    .build()
