/*
 * Workflow action that returns to the contact chooser, carrying over the current search term.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.WorkflowAction

private object BackToChooseContactAction :
  WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>() {
  override fun Updater.apply() {
    state = RedeemRewardState.ChooseContact(state.searchTerm)
  }
}
