/*
 * Builds the duration dialog from the state that NohoDurationPickerRunner holds. The builder is
 * injected, then fills two NumberPickers from the hour and minute string arrays at the runner's
 * current indexes, and writes the chosen indexes back to the runner on OK. OK, cancel, back and an
 * outside tap all end in runner.onDialogCancelled(), which leaves the screen. The screen itself
 * carries no fields, so restoring it from a parcel creates a fresh instance.
 */
package com.squareup.register.widgets

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.view.View
import android.widget.NumberPicker
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.widgets.pos.R
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import javax.inject.Inject

/**
 * Dialog screen with an hour and a five-minute picker, shown by [NohoDurationPickerRunner]: the
 * runner holds the title and the picked indexes.
 */
@DialogScreen(NohoDurationPickerDialogScreen.Factory::class)
class NohoDurationPickerDialogScreen : ContainerTreeKey() {

  interface Component {
    fun inject(dialogBuilder: DialogBuilder)
  }

  class DialogBuilder internal constructor(private val context: Context) {
    @Inject lateinit var runner: NohoDurationPickerRunner
    @Inject lateinit var res: Res

    init {
      // Injection runs in the constructor, so runner and res are ready before build() reads them.
      Components.componentInParent(context, Component::class.java).inject(this)
    }

    fun build(): Dialog {
      val view = View.inflate(context, R.layout.duration_picker_view, null)
      val hourPicker = Views.findById<NumberPicker>(view, R.id.hour_picker)
      val minutePicker = Views.findById<NumberPicker>(view, R.id.minute_picker)
      hourPicker.setUp(context.resources.getStringArray(R.array.duration_hour_options), runner.hourIndex)
      minutePicker.setUp(
          context.resources.getStringArray(R.array.duration_minute_options), runner.minuteIndex
      )

      // Without zero allowed, a zero pick moves to the first five minutes.
      val keepNonZero = NumberPicker.OnValueChangeListener { _, _, _ ->
        if (!runner.allowZeroDuration && hourPicker.value == 0 && minutePicker.value == 0) {
          minutePicker.value = 1
        }
      }
      hourPicker.setOnValueChangedListener(keepNonZero)
      minutePicker.setOnValueChangedListener(keepNonZero)
      // Runs the check once up front, so a runner that starts at 0 hours and 0 minutes opens
      // already at minute index 1 when zero is not allowed.
      keepNonZero.onValueChange(minutePicker, 0, 0)

      return ThemedAlertDialog.Builder(context)
          .setTitle(res.getString(runner.dialogTitle))
          .setView(view)
          .setCancelable(true)
          .setOnCancelListener { runner.onDialogCancelled() }
          .setPositiveButton(android.R.string.ok) { _, _ ->
            runner.hourIndex = hourPicker.value
            // Both indexes are written before the picked call, so the runner holds the new choice
            // when onDurationPickedFromDialog runs.
            runner.minuteIndex = minutePicker.value
            runner.onDurationPickedFromDialog()
            // The runner's picked call leaves the screen in place: this closes it.
            runner.onDialogCancelled()
          }
          .setNegativeButton(android.R.string.cancel) { _, _ -> runner.onDialogCancelled() }
          .create()
    }

    private fun NumberPicker.setUp(options: Array<String>, index: Int) {
      minValue = 0
      maxValue = options.size - 1
      displayedValues = options
      wrapSelectorWheel = false
      // Clamps an out-of-range runner index: with 4 options, an index of 7 becomes 3 and an index
      // of -1 becomes 0.
      value = index.coerceIn(0, options.size - 1)
    }
  }

  class Factory : DialogFactory {
    /**
     * The dialog is built at once on the calling thread and emitted as the Single's only value.
     */
    override fun create(context: Context): Single<out Dialog> =
      Single.just(DialogBuilder(context).build())
  }

  companion object {
    @JvmField val CREATOR = object : ContainerTreeKey.PathCreator<NohoDurationPickerDialogScreen>() {
      override fun newArray(size: Int): Array<NohoDurationPickerDialogScreen?> = arrayOfNulls(size)

      override fun doCreateFromParcel(source: Parcel): NohoDurationPickerDialogScreen =
        NohoDurationPickerDialogScreen()
    }
  }
}
