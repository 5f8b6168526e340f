package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.protos.common.Money

/**
 * Used to determine if the invoice balance and the installments match or not.
 */
sealed class InstallmentBalanceComparisonResult {

  /**
   * Carries no amount, so one shared instance serves every equal result.
   */
  object Equal : InstallmentBalanceComparisonResult()

  /**
   * Each unequal result carries its difference either as Money or as a whole-number percentage.
   */
  data class InstallmentGreaterMoney(val money: Money) : InstallmentBalanceComparisonResult()

  data class InstallmentLessMoney(val money: Money) : InstallmentBalanceComparisonResult()

  data class InstallmentGreaterPercentage(val percentage: Int) :
      InstallmentBalanceComparisonResult()

  data class InstallmentLessPercentage(val percentage: Int) :
      InstallmentBalanceComparisonResult()
}
