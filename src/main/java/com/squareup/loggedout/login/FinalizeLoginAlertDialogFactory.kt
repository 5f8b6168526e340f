/*
 * Builds the alert shown when finalizing login fails: a generic error title, an account status
 * error message and a single OK button, returned in an already completed Single.
 */
package com.squareup.loggedout.login

import android.app.AlertDialog
import android.content.Context
import com.squareup.common.strings.R as CommonR
import com.squareup.ui.loggedout.FinalizeLoginFailureDialogFactory
import com.squareup.ui.login.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import io.reactivex.Single
import javax.inject.Inject

class FinalizeLoginAlertDialogFactory @Inject constructor() : FinalizeLoginFailureDialogFactory {
  override fun create(context: Context): Single<AlertDialog> =
    Single.just(
      ThemedAlertDialog.Builder(context)
        .setTitle(CommonR.string.error_default)
        .setMessage(R.string.account_status_error_message)
        .setPositiveButton(CommonR.string.ok)
        .setCancelable(false)
        .create()
    )
}
