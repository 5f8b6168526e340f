package com.squareup.balance.transferin

/**
 * Output of AddMoneyWorkflow; every case is a data-free object, so callers branch with an
 * exhaustive when.
 */
sealed class AddMoneyResult {
  /**
   * Exit without taking any action.
   */
  object ReturnFromAddMoney : AddMoneyResult()

  /**
   * Go to the add funding source flow.
   */
  object GoToAddFundingSource : AddMoneyResult()

  /**
   * Go to bank deposit settings.
   */
  object ShowDepositSettings : AddMoneyResult()

  /**
   * Money was added to balance successfully.
   */
  object MoneyAddedSuccessfully : AddMoneyResult()

  /**
   * Money could not be added to balance successfully.
   */
  object MoneyCouldNotBeAdded : AddMoneyResult()
}
