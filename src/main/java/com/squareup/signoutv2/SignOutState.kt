/*
 * States of the sign-out flow; Running carries a nullable unsynced-ticket count.
 */
package com.squareup.signoutv2

sealed class SignOutState {
  object Idle : SignOutState()
  object CheckingPermissions : SignOutState()
  object UnpairingTerminal : SignOutState()
  data class Running(val unsyncedTickets: Int?) : SignOutState()
}
