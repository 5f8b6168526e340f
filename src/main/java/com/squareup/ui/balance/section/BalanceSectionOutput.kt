/*
 * Sealed set of five singleton outputs, one for each section row that can be clicked.
 */
package com.squareup.ui.balance.section

sealed class BalanceSectionOutput {
  object UnifiedActivityClicked : BalanceSectionOutput()
  object ManageSquareCardClicked : BalanceSectionOutput()
  object CapitalFlexLoanClicked : BalanceSectionOutput()
  object SavingsClicked : BalanceSectionOutput()
  object DisputesClicked : BalanceSectionOutput()
}
