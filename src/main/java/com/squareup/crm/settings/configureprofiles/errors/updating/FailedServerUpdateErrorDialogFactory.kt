/*
 * Builds an Android alert dialog for a failed server update from the first screen that the stream
 * emits. Cancel always calls onCancel. A Retry button that calls onRetry is added only when the
 * update is retryable.
 */
package com.squareup.crm.settings.configureprofiles.errors.updating

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class FailedServerUpdateErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used, and if the stream completes empty, the Single fails with
    // NoSuchElementException. The cast throws ClassCastException if the unwrapped rendering is
    // another screen type.
    return screens.firstOrError().map {
      createDialog(context, it.unwrapLayerRendering as FailedServerUpdateErrorDialogScreen)
    }
  }

  private fun createDialog(
    context: Context,
    screen: FailedServerUpdateErrorDialogScreen
  ): AlertDialog {
    val resources = context.resources

    val builder = ThemedAlertDialog.Builder(context)
        .setTitle(resources.getString(screen.titleId))
        .setMessage(resources.getString(getMessageId(screen)))
        .setNegativeButton(
            resources.getText(R.string.configure_profiles_update_error_cancel)
        ) { _, _ -> screen.onCancel() }

    if (screen.isUpdateRetryable) {
      builder.setPositiveButton(
          resources.getText(R.string.configure_profiles_update_error_retry)
      ) { _, _ -> screen.onRetry() }
    }

    return builder.create()
  }

  private fun getMessageId(screen: FailedServerUpdateErrorDialogScreen): Int {
    // A retryable update uses a fixed retry-now message, so screen.messageId is shown only when no
    // retry is offered.
    return when {
      screen.isUpdateRetryable -> R.string.configure_profiles_update_error_retry_now_message
      else -> screen.messageId
    }
  }
}
