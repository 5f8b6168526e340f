/*
 * Builds a modal alert dialog for the invalid date-time error rendering. The companion binding
 * ties that rendering type to this factory's constructor. create takes the first emitted screen,
 * unwraps its layer rendering and casts it, then builds a dialog with fixed title and message
 * strings. Cancelling is disabled, so only the OK button closes it, and that button calls the
 * rendering's acknowledgement callback.
 */
package com.squareup.inventory.scheduledavailability

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class EditScheduledAvailabilityErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // firstOrError fails the Single if the stream completes without emitting any screen.
    return screens
        .firstOrError()
        .map {
          // A rendering of another type fails the Single with ClassCastException.
          createDialog(
              context, it.unwrapLayerRendering as EditScheduledAvailabilityInvalidDateTimeErrorDialog
          )
        }
  }

  private fun createDialog(
    context: Context,
    screen: EditScheduledAvailabilityInvalidDateTimeErrorDialog
  ): AlertDialog {
    val r = context.resources
    return ThemedAlertDialog.Builder(context)
        .setTitle(
            r.getString(
                com.squareup.inventory.scheduledavailability.impl.R.string.edit_scheduled_availability_error_dialog_title
            )
        )
        .setMessage(
            r.getString(
                com.squareup.inventory.scheduledavailability.impl.R.string.edit_scheduled_availability_error_dialog_message
            )
        )
        .setPositiveButton(R.string.ok) { _, _ -> screen.onAcknowledged() }
        .setCancelable(false)
        .create()
  }

  companion object :
      BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
          EditScheduledAvailabilityInvalidDateTimeErrorDialog::class,
          ::EditScheduledAvailabilityErrorDialogFactory
      )
}
