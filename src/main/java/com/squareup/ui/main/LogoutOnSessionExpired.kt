/*
 * Forces a logout each time the session-expired handler emits, subscribing when the logged-in
 * scope is entered. Each logout first sets a preference flag, then drops any in-progress payment
 * as a cancelled bill, and finally forces logout with a session-expired reason.
 */
package com.squareup.ui.main

import com.f2prateek.rx.preferences2.Preference
import com.squareup.account.LogoutHandler
import com.squareup.account.LogoutReason
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.server.SessionExpiredHandler
import com.squareup.settings.ShowSessionExpired
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(LoggedInScope::class)
class LogoutOnSessionExpired @Inject constructor(
  private val sessionExpiredHandler: SessionExpiredHandler,
  private val transaction: Transaction,
  private val logOutHandler: LogoutHandler,
  @param:ShowSessionExpired private val showSessionExpired: Preference<Boolean>
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    sessionExpiredHandler.sessionExpired().subscribeWith(scope) {
      logout()
    }
  }

  private fun logout() {
    // Flag the expired session so it can be shown on the next login.
    showSessionExpired.set(true)

    // With no payment in progress, this step is skipped and logout goes straight ahead.
    if (transaction.getPayment() != null) {
      transaction.dropPayment(
          CancelBillRequest.CancelBillType.CANCEL_BILL_OTHER, "LogoutOnSessionExpired#logout")
    }

    // The reason carries the name of the scope this object lives in.
    logOutHandler.forceLogout(
        LogoutReason.SessionExpired("LoggedInScope"))
  }

  override fun onExitScope() {
  }
}
