/*
 * Account categories that SavingsAccount maps proto categories onto, with General as fallback.
 */
package com.squareup.balance.savings.data

sealed class SavingsAccountType {
  object General : SavingsAccountType()
  object Custom : SavingsAccountType()
  object RainyDay : SavingsAccountType()
  object SalesTax : SavingsAccountType()
}
