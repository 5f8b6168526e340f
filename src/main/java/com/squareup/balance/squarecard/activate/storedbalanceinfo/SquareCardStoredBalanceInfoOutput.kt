/*
 * Choices the stored-balance info screen reports: continue or go back.
 */
package com.squareup.balance.squarecard.activate.storedbalanceinfo

sealed class SquareCardStoredBalanceInfoOutput {
  object Continue : SquareCardStoredBalanceInfoOutput()
  object Back : SquareCardStoredBalanceInfoOutput()
}
