/*
 * Implements the sign-out task-stack hook by resetting PaymentActivity against the activity that
 * is signing out.
 */
package com.squareup.signout

import android.app.Activity
import com.squareup.ui.PaymentActivity
import javax.inject.Inject

class ResetPaymentActivityOnSignOut @Inject constructor() : SignOutRunner.SignOutTaskStackUpdater {
  override fun updateTaskStack(activity: Activity) {
    PaymentActivity.reset(activity)
  }
}
