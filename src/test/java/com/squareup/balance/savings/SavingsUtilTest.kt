package com.squareup.balance.savings

import com.squareup.balance.savings.data.SavingsAccount
import com.squareup.protos.banking.Account
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import org.junit.Assert.assertEquals
import org.junit.Test

class SavingsUtilTest {
  private val formatter = object : Formatter<Money> {
    override fun format(value: Money?): CharSequence = "${value?.amount} ${value?.currency_code}"
  }

  @Test fun accountsWithoutBalancesTotalZero() {
    // An account whose metadata has no total or pending balance has a null balance.
    val accounts = listOf(SavingsAccount(Account(name = "Rainy day"), null))

    assertEquals("0 USD", SavingsUtil(formatter).calculateAggregateBalance(accounts).toString())
  }
}
