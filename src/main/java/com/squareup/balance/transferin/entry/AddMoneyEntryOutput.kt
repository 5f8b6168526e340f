/*
 * Three outcomes the entry step reports: debit card, check deposit, back.
 */
package com.squareup.balance.transferin.entry

sealed class AddMoneyEntryOutput {
  object OpenDebitCard : AddMoneyEntryOutput()
  object OpenCheckDeposit : AddMoneyEntryOutput()
  object BackFromAddMoneyEntry : AddMoneyEntryOutput()
}
