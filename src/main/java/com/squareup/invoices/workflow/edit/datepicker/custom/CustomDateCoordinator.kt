/*
 * Drives a date-picker view from a stream of CustomDateScreen renderings, binding the action bar
 * title, the back handling and a CalendarPickerView to each emitted screen. Views are looked up
 * once in attach, then every emission runs update, which rebuilds the action bar and back handler
 * and hands the dates and callback to initializeCalendar. The two lastKnown fields remember the
 * range last used, so a screen whose range is unchanged only moves the selection.
 */
package com.squareup.invoices.workflow.edit.datepicker.custom

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTypeface
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.timessquare.CalendarPickerView
import com.squareup.util.ProtoDates
import com.squareup.util.subscribeWith
import com.squareup.util.findById
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CustomDateCoordinator private constructor(
  private val screens: Observable<CustomDateScreen>,
  private val locale: Locale
) : Coordinator() {
  /**
   * Assigned in bindViews; reading it before attach has run throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var calendar: CalendarPickerView
  private lateinit var actionBar: MarinActionBar
  /**
   * Null until the first update, so the first screen always counts as a range change and
   * initializes the calendar.
   */
  private var lastKnownMaxDate: YearMonthDay? = null
  private var lastKnownStartDate: YearMonthDay? = null

  override fun attach(view: View) {
    // Must run before subscribing, because update reads the lateinit calendar and actionBar
    // fields.
    bindViews(view)

    screens.subscribeWith(view) {
      update(it, view)
    }
  }

  private fun update(
    screen: CustomDateScreen,
    view: View
  ) {
    setTitle(screen)
    initializeCalendar(screen.startDate, screen.maxDate, screen.selectedDate, screen.dateSelected)

    // Replaced on every emission so that back calls the callback of the most recent screen rather
    // than a stale one.
    view.setBackHandler {
      screen.onBackPressed()
    }
  }

  private fun setTitle(screen: CustomDateScreen) {
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, screen.title)
            .showUpButton {
              screen.onBackPressed()
            }
            .build()
    )
  }

  private fun initializeCalendar(
    minDateInclusive: YearMonthDay,
    maxDateExclusive: YearMonthDay,
    selectedDate: YearMonthDay,
    dateSelected: (YearMonthDay) -> Unit
  ) {
    // Re-initialize the calendar only when its date range changes; otherwise just move the selection.
    val initialSetup = minDateInclusive != lastKnownStartDate || maxDateExclusive != lastKnownMaxDate
    if (initialSetup.not()) {
      calendar.selectDate(ProtoDates.getDateForYearMonthDay(selectedDate), true)
    } else {
      // Recorded before init so that later screens with the same start and max only call
      // selectDate.
      lastKnownStartDate = minDateInclusive
      lastKnownMaxDate = maxDateExclusive

      calendar.init(
          ProtoDates.getDateForYearMonthDay(minDateInclusive),
          ProtoDates.getDateForYearMonthDay(maxDateExclusive), locale
      )
          .withSelectedDate(ProtoDates.getDateForYearMonthDay(selectedDate))
    }

    // Re-registered on each update so that taps reach the newest screen's dateSelected lambda,
    // converted back from Date to YearMonthDay.
    calendar.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
      override fun onDateSelected(date: Date) {
        dateSelected(ProtoDates.dateToYmd(date))
      }

      // Unselection is ignored; only new selections are reported to the screen.
      override fun onDateUnselected(date: Date) {
      }
    })
  }

  @Suppress("UnnecessaryParentheses")
  private fun bindViews(view: View) {
    val actionBarView =
      view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
    // The action bar is configured through the view's presenter, not the view itself.
    actionBar = actionBarView.presenter

    calendar = (view.findById<CalendarPickerView>(
        com.squareup.features.invoices.shared.edit.workflow.impl.R.id.calendar_view
    ))
    calendar.divider = view.resources
        .getDrawable(com.squareup.features.invoices.shared.edit.workflow.impl.R.drawable.invoice_calendar_divider)
    calendar.dividerHeight =
      view.resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_ultra_large)

    calendar.setTitleTypeface(MarketTypeface.getTypeface(view.context, MarketFont.Weight.MEDIUM))
    calendar.setDateTypeface(MarketTypeface.getTypeface(view.context, MarketFont.Weight.MEDIUM))
  }

  class Factory @Inject constructor(
    private val locale: Locale
  ) {
    fun build(screens: Observable<out Screen<*, *>>): CustomDateCoordinator {
      // Throws ClassCastException if an emitted screen unwraps to anything other than a
      // CustomDateScreen.
      val coordinatorScreen = screens.map { it.unwrapLayerRendering as CustomDateScreen }
      return CustomDateCoordinator(coordinatorScreen, locale)
    }
  }
}
