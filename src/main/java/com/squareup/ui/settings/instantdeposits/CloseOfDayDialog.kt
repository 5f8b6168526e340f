/*
 * Shows the close-of-day dialog for deposit settings. The factory loads day names, takes the first
 * screen data from the scope runner and hands a builder the current and next day names, the
 * cutoff's day offset and hour, plus the runner and current day for confirmation. The object is
 * its own screen key.
 */
package com.squareup.ui.settings.instantdeposits

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.InSection
import com.squareup.dagger.Components
import com.squareup.protos.common.time.DayTime
import com.squareup.settingsapplet.R
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(CloseOfDayDialog.Factory::class)
object CloseOfDayDialog : InDepositSettingsScope(), InSection {
  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val dayOfWeek = context.resources.getStringArray(R.array.day_of_week)

      val component = Components.component(context, DepositSettingsScope.Component::class.java)
      val runner = component.scopeRunner()
      return runner.closeOfDayDialogScreenData()
          .firstOrError()
          .map {
            // dayOfWeek indexes the array directly, so it must be 0..6; the next day wraps, e.g. 6
            // gives indices 6 and 0.
            val dayOfWeekRange = arrayOf(
                dayOfWeek[it.dayOfWeek],
                dayOfWeek[(it.dayOfWeek + 1) % 7]
            )
            val cutoffAt = it.cutoffAt
            val timeAt = cutoffAt.time_at

            CloseOfDayDialogBuilder(context)
                .dayOfWeekRange(dayOfWeekRange)
                .dayOfWeek(currentOrNextDay(cutoffAt.day_of_week, it.dayOfWeek))
                .hour(timeAt.hour_of_day)
                .onConfirmed(runner, it.dayOfWeek)
                .build()
          }
    }

    /**
     * Days from the current day to the cutoff, 0..6; adding 7 keeps it non-negative. Example:
     * cutoff 1 becomes 0, current 5 gives (0 - 5 + 7) % 7 = 2.
     */
    private fun currentOrNextDay(
      cutoffDay: Int,
      currentDay: Int
    ) = (
        (zeroBasedCutoffDay(cutoffDay) - currentDay + 7) % 7
        )

    private fun zeroBasedCutoffDay(cutoffDay: Int) = cutoffDay - 1
  }

  override fun getSection(): Class<*> = DepositsSection::class.java
  @kotlin.jvm.JvmField val CREATOR: Parcelable.Creator<CloseOfDayDialog> =
    object : ContainerTreeKey.PathCreator<CloseOfDayDialog>() {
    override fun doCreateFromParcel(source: Parcel): CloseOfDayDialog = CloseOfDayDialog
    override fun newArray(size: Int): Array<CloseOfDayDialog?> = arrayOfNulls(size)
  }

  class ScreenData(val dayOfWeek: Int, val cutoffAt: DayTime)
}
