/*
 * Ties payment-incomplete handling to a Mortar scope. When the scope loads with no saved state, it
 * voids any dangling auth. While in scope, it follows whether the foreground activity is running.
 * When the activity stops with an uncaptured auth, it posts a notification to the main thread. On
 * resume, it cancels that post and hides the notification, and cart changes hide it once no
 * uncaptured auth remains.
 */
package com.squareup.ui.main

import android.os.Bundle
import com.squareup.badbus.BadBus
import com.squareup.mortar.subscribeWith
import com.squareup.notifications.PaymentIncompleteNotifier
import com.squareup.payment.AutoVoid
import com.squareup.payment.OrderEntryEvents
import com.squareup.payment.Transaction
import com.squareup.thread.executor.MainThread
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.isRunning
import javax.inject.Inject
import mortar.MortarScope

/**
 * Voids dangling auths in a new process and shows a notification while the app is in the
 * background with an uncaptured auth.
 */
class RealPaymentCompletionMonitor @Inject constructor(
  private val autoVoid: AutoVoid,
  private val badBus: BadBus,
  private val mainThread: MainThread,
  private val foregroundActivityProvider: ForegroundActivityProvider,
  private val paymentIncompleteNotifier: PaymentIncompleteNotifier,
  private val transaction: Transaction
) : PaymentCompletionMonitor {

  /**
   * Uses the interface's class name rather than this class's name as the bundle key.
   */
  override fun getMortarBundleKey(): String = PaymentCompletionMonitor::class.java.name

  override fun onEnterScope(scope: MortarScope) {
    badBus.events(OrderEntryEvents.CartChanged::class.java)
        .subscribeWith(scope) { maybeHidePaymentIncompleteNotification() }
    // Each running state is routed to resume or pause handling.
    foregroundActivityProvider.isRunning.subscribeWith(scope) { running ->
      if (running) onResume() else onPause()
    }
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    // A null bundle means there is no saved state to restore, which is treated as a fresh process.
    if (savedInstanceState == null) {
      autoVoid.voidDanglingAuthAfterCrash("New process started")
    }
  }

  override fun onSave(outState: Bundle) = Unit

  override fun onExitScope() = Unit

  private fun onResume() {
    // Cancelling first drops a show posted during the last pause that has not run yet, so the
    // notification cannot reappear after being hidden.
    mainThread.cancel(showTransactionIncompleteNotification)
    paymentIncompleteNotifier.hideNotification()
  }

  private fun onPause() {
    if (transaction.hasUncapturedAuth()) {
      mainThread.post(showTransactionIncompleteNotification)
    }
  }

  /**
   * Hides the notification once the transaction no longer has an uncaptured auth.
   */
  private fun maybeHidePaymentIncompleteNotification() {
    if (!transaction.hasUncapturedAuth()) {
      paymentIncompleteNotifier.hideNotification()
    }
  }

  /**
   * Held as one instance so that cancel in onResume matches the same Runnable that onPause posted.
   */
  private val showTransactionIncompleteNotification = Runnable {
    paymentIncompleteNotifier.showNotification()
  }
}
