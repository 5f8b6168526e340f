/*
 * Builds a time picker for the pickup that starts at the runner's initialPickupTime, or at the
 * current time when there is none. It turns the chosen hour and minute into a Date for the
 * runner's onPickupTimeChosen, and a cancel goes to onCancel. The screen is a singleton key under
 * TransactionFulfillmentScope, and the factory looks up the runner from the dialog's context.
 */
package com.squareup.transaction.fulfillment

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Parcelable
import android.text.format.DateFormat
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import mortar.MortarScope
import java.util.Calendar

/**
 * Asks for the time of the pickup: today at the chosen time, or tomorrow when that time has passed.
 */
@DialogScreen(PickupTimeDialogScreen.Factory::class)
object PickupTimeDialogScreen : RegisterTreeKey() {
  override fun getParentKey(): Any = TransactionFulfillmentScope

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The context's scope must hold the runner, which TransactionFulfillmentScope registers.
      val runner = TransactionFulfillmentRunner.get(MortarScope.getScope(context))
      // now is taken once, when the dialog is built, and both the pickup's date and the past check
      // use that moment.
      val now = Calendar.getInstance()
      val start = Calendar.getInstance().apply {
        runner.initialPickupTime?.let { time = it }
      }
      val dialog = TimePickerDialog(
          context,
          { _, hourOfDay, minute ->
            val pickup = (now.clone() as Calendar).apply {
              set(Calendar.HOUR_OF_DAY, hourOfDay)
              set(Calendar.MINUTE, minute)
              set(Calendar.SECOND, 0)
              set(Calendar.MILLISECOND, 0)
              // Example: with now at 18:30:20, choosing 09:15 gives today at 09:15, which is
              // before now, so it moves to tomorrow. Choosing 18:30 gives 18:30:00, also earlier,
              // so it too becomes tomorrow. Choosing 20:00 stays today.
              if (before(now)) add(Calendar.DAY_OF_MONTH, 1)
            }
            runner.onPickupTimeChosen(pickup.time)
          },
          start.get(Calendar.HOUR_OF_DAY),
          start.get(Calendar.MINUTE),
          DateFormat.is24HourFormat(context)
      )
      // The runner's onCancel clears the started fulfillment and leaves
      // TransactionFulfillmentScope.
      dialog.setOnCancelListener { runner.onCancel() }
      return Single.just(dialog)
    }
  }

  @JvmField
  val CREATOR: Parcelable.Creator<PickupTimeDialogScreen> =
    ContainerTreeKey.PathCreator.forSingleton(PickupTimeDialogScreen)
}
