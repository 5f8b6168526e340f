/*
 * Run as a workflow action updater, it marks private card data for refetch after two-factor auth
 * and shows the workflow's card-details screen in one state write.
 */
package com.squareup.balance.squarecard.home

import com.squareup.balance.squarecard.home.SquareCardPrivateDataState.RequiresDataFetch.RefreshAfterTwoFactor
import com.squareup.workflow1.WorkflowAction

/** Requests a private data refresh after two-factor authentication and shows the card details. */
internal class RefreshAfterTwoFactorUpdater(
  private val workflow: SquareCardHomeWorkflow
) : (WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput>.Updater
  ) {
    val newPrivateDataState = RefreshAfterTwoFactor

    // Here plus swaps only the screen state, keeping the private data state just copied in.
    updater.state = updater.state
        .copy(privateDataState = newPrivateDataState) + workflow.showingCardDetails()
  }
}
