/*
 * Workflow action that moves to the contact lookup state for the given token, keeping the current
 * search term.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.WorkflowAction

private class ContactChosenAction(
  private val contactToken: String
) : WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>() {
  override fun Updater.apply() {
    state = RedeemRewardState.LookingUpContact(contactToken, state.searchTerm)
  }
}
