/*
 * Binds a calendar picker and action bar to a stream of screens for choosing the date a repeating
 * series ends. attach finds the views, styles the picker once, then subscribes so that each
 * emitted screen runs update. update rebuilds the picker's range only when the start date changes,
 * and points the selection listener, up button and back handler at the newest screen's callbacks.
 * If the rule already ends at a date, update also preselects that date. Factory turns a generic
 * screen stream into this screen type.
 */
package com.squareup.invoices.workflow.edit.recurring

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.R
import com.squareup.invoices.recurrence.RecurrenceEnd
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTypeface
import com.squareup.timessquare.CalendarPickerView
import com.squareup.util.findById
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Inject
import com.squareup.containerconstants.R as ContainerR
import com.squareup.marin.R as MarinR

class RecurringEndsDateCoordinator private constructor(
  private val screens: Observable<RecurringEndsDateScreen>,
  private val locale: Locale
) : Coordinator() {

  /**
   * Both views are assigned in bindViews during attach, so reading them before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var actionBar: MarinActionBar
  private lateinit var datePicker: CalendarPickerView

  /**
   * The start date the calendar picker was last initialized with, so we can tell when the
   * date picker needs to be initialized again and when not.
   */
  private var datePickerStartDate: Date? = null

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    val context: Context = view.context
    val res = view.resources

    datePicker.divider = res.getDrawable(R.drawable.invoice_calendar_divider)
    datePicker.dividerHeight = res.getDimensionPixelSize(MarinR.dimen.marin_gap_ultra_large)
    datePicker.setTitleTypeface(MarketTypeface.getTypeface(context, MarketFont.Weight.MEDIUM))
    datePicker.setDateTypeface(MarketTypeface.getTypeface(context, MarketFont.Weight.MEDIUM))

    // Each emission reruns update, so the callbacks always belong to the latest screen rather than
    // the first one.
    screens.subscribeWith(view) { update(it, view) }
  }

  private fun update(
    screen: RecurringEndsDateScreen,
    view: View
  ) {
    val info = screen.recurrenceInfo
    val res = view.resources

    // The null check covers the first emission. Skipping init while the start date is unchanged
    // keeps the picker from being rebuilt on every emission.
    if (datePickerStartDate == null || info.startDate != datePickerStartDate) {
      val startDate = info.startDate
      datePicker.init(startDate, getMaxDateExclusive(startDate), locale)
      datePickerStartDate = startDate
    }

    // The listener is replaced on every update because it captures this particular screen.
    // Unselecting a date reports nothing.
    datePicker.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
      override fun onDateSelected(date: Date) {
        screen.onDateSelected(date)
      }

      override fun onDateUnselected(date: Date) {}
    })

    actionBar.setConfig(getActionBarConfig(screen, res))
    setBackHandler(view) { screen.onBackPressed() }

    // The screen is assumed to carry a recurrence rule, so a null rule throws NullPointerException
    // here.
    val recurrenceRule = info.recurrenceRule!!
    val recurrenceEnd = recurrenceRule.recurrenceEnd

    // Only an AtDate end has a date to highlight. Any other end leaves the picker's selection as
    // it is.
    if (recurrenceEnd is RecurrenceEnd.AtDate) {
      datePicker.selectDate(recurrenceEnd.date, true)
    }
  }

  private fun getActionBarConfig(
    screen: RecurringEndsDateScreen,
    res: Resources
  ): MarinActionBar.Config {
    return MarinActionBar.Config.Builder()
        .setUpButtonTextBackArrow(res.getString(R.string.end))
        .setUpButtonEnabled(true)
        .showUpButton { screen.onBackPressed() }
        .build()
  }

  private fun bindViews(view: View) {
    actionBar = view.findById<ActionBarView>(ContainerR.id.stable_action_bar)
        .presenter
    datePicker = view.findById(R.id.ends_date_calendar_view)
  }

  /**
   * The upper bound is two years after the start, moved back to the first of that month. For
   * example, a start on the 20th of some month gives the 1st of the same month two years later.
   * Because the bound is exclusive, the last pickable day is the end of the month before.
   */
  private fun getMaxDateExclusive(fromDate: Date): Date {
    val cal = GregorianCalendar()
    cal.time = fromDate
    cal.add(Calendar.YEAR, 2)
    cal.set(Calendar.DATE, 1)
    return cal.time
  }

  /**
   * The map unwraps each layer rendering and casts it, so any screen that is not a
   * RecurringEndsDateScreen throws ClassCastException when it is emitted.
   */
  class Factory @Inject constructor(private val locale: Locale) {
    fun build(screens: Observable<out Screen<*, *>>): RecurringEndsDateCoordinator {
      return RecurringEndsDateCoordinator(
          screens.map {
            it.unwrapLayerRendering as RecurringEndsDateScreen
          },
          locale
      )
    }
  }
}
