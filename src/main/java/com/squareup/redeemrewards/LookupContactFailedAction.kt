/*
 * Moves to the lookup-error state, carrying the failed contact token, its error message and the
 * current search term into it.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.WorkflowAction

/**
 * Handles a failure to look up a contact.
 */
private class LookupContactFailedAction(
  private val contactToken: String,
  private val errorMessage: String
) : WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>() {
  override fun Updater.apply() {
    state = RedeemRewardState.ErrorLookingUpContact(contactToken, errorMessage, state.searchTerm)
  }
}
