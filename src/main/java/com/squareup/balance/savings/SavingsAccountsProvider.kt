/*
 * Supplies savings account state, either as a stream or as a one-off fetch.
 */
package com.squareup.balance.savings

import kotlinx.coroutines.flow.Flow

interface SavingsAccountsProvider {
  fun observeSavingsAccounts(): Flow<SavingsState>
  suspend fun fetchSavings(): SavingsState
}
