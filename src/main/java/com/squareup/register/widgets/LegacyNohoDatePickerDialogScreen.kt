/*
 * Shows a date picker in a dialog for a legacy container screen. The screen carries its
 * DatePickerArgs, writes them into its parcel, and CREATOR reads them back. Factory takes the
 * screen from the context and gives its args to DialogBuilder, which gets its runner injected from
 * a parent component before it builds the dialog. OK sends the picked date with the args token to
 * the runner; the negative button sends null or cancels; a back cancel always cancels.
 */
package com.squareup.register.widgets

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.noho.NohoDatePicker
import com.squareup.util.Views
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.widgets.pos.R
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.LocalDate

/**
 * Dialog screen wrapping a [NohoDatePicker].
 *
 * @deprecated Use NohoDatePickerDialogWorkflow
 * */
@DialogScreen(LegacyNohoDatePickerDialogScreen.Factory::class)
@Deprecated("Use NohoDatePickerDialogWorkflow")
class LegacyNohoDatePickerDialogScreen(
  private val args: LegacyNohoDatePickerRunner.DatePickerArgs
) : ContainerTreeKey(), Parcelable {
  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    // doCreateFromParcel reads these args back with the DatePickerArgs class loader and requires
    // them to be non-null.
    parcel.writeParcelable(args, flags)
  }

  interface Component : LegacyNohoDatePickerView.Component {
    fun inject(dialogBuilder: DialogBuilder)
  }

  class DialogBuilder internal constructor(
    private val context: Context,
    private val args: LegacyNohoDatePickerRunner.DatePickerArgs
  ) {
    @Inject lateinit var runner: LegacyNohoDatePickerRunner

    init {
      // Injection runs in init, so runner is set before build() can run. This needs a Component in
      // a parent scope of the context.
      Components.componentInParent(context, Component::class.java).inject(this)
    }

    fun build(): Dialog {
      val view =
        View.inflate(context, R.layout.noho_date_picker_dialog, null)

      // Keep the current date within the min-max range.
      val currentDate = minOf(args.maxDate, maxOf(args.minDate, args.currentDate)) as LocalDate

      val dateTimePicker =
        Views.findById<NohoDatePicker>(view, R.id.date_picker)
      dateTimePicker.minDate = args.minDate
      dateTimePicker.maxDate = args.maxDate
      // Gets the clamped date: with min day 5, max day 20 and a current day of 30, maxOf gives day
      // 30 and minOf gives day 20.
      dateTimePicker.currentDate = currentDate

      val builder = ThemedAlertDialog.Builder(context)
          .setView(view)
          .setCancelable(true)
          .setOnCancelListener { runner.onDialogCancelled() }
          .setPositiveButton(android.R.string.ok) { _, _ ->
            runner.onDatePickedFromDialog(args.token, dateTimePicker.currentDate)
          }
      // allowClear decides what the negative button means: a null date sent to the runner, or a
      // plain cancel.
      if (args.allowClear) {
        builder.setNegativeButton(R.string.legacy_date_picker_remove) { _, _ ->
          runner.onDatePickedFromDialog(args.token, null)
        }
      } else {
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
          runner.onDialogCancelled()
        }
      }
      return builder.create()
    }
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The cast expects that the context's key is this screen.
      val screen = ContainerTreeKey.get(context) as LegacyNohoDatePickerDialogScreen
      // Builds the dialog at once and wraps it in an already completed Single.
      return Single.just(DialogBuilder(context, screen.args).build())
    }
  }

  companion object {
    @JvmField val CREATOR = object : ContainerTreeKey.PathCreator<LegacyNohoDatePickerDialogScreen>() {
      override fun newArray(size: Int): Array<LegacyNohoDatePickerDialogScreen?> = arrayOfNulls(size)

      override fun doCreateFromParcel(source: Parcel): LegacyNohoDatePickerDialogScreen {
        val args =
          source.readParcelable<LegacyNohoDatePickerRunner.DatePickerArgs>(
              LegacyNohoDatePickerRunner.DatePickerArgs::class.java.classLoader)!!
        return LegacyNohoDatePickerDialogScreen(args)
      }

    }
  }
}
