/*
 * Shows a list of date choices as checkable rows and reports the user's pick back through the
 * screen's callbacks. The Factory narrows a generic screen stream to ChooseDateScreen, and attach
 * subscribes to it for as long as the view is attached. On each emission, update copies the
 * screen's dates and flags into fields, installs fresh listeners, rebuilds the rows and checks the
 * row matching the selected date. That check is made with suppressCheckChangeEvent set, so showing
 * a selection does not call back into the screen.
 */
package com.squareup.invoices.workflow.edit.datepicker

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.workflow.edit.DateOption
import com.squareup.invoices.workflow.edit.DateOption.CustomDate
import com.squareup.invoices.workflow.edit.DateOption.Never
import com.squareup.invoices.workflow.edit.DateOption.RelativeDate
import com.squareup.invoices.workflow.edit.DateOption.StaticDate
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.LongForm
import com.squareup.text.Spannables
import com.squareup.ui.CheckableGroups
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.ProtoDates
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.widgets.CheckableGroup
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import java.text.DateFormat
import javax.inject.Inject

/**
 * Renders a [ChooseDateScreen] by displaying its date options as a list of checkable rows and
 * allowing the user to select one of them to confirm a date choice.
 */
class ChooseDateCoordinator private constructor(
  private val screens: Observable<ChooseDateScreen>,
  private val dateFormat: DateFormat
) : Coordinator() {
  private companion object {
    /**
     * @param dateOptions A list of options shown for the user to choose from.
     * @param selectedDate A date that might have been selected.
     *
     * @return The index of the option that should be highlighted as selected, if any.
     */
    fun getSelectedOptionIndexFromDate(
      dateOptions: List<DateOption>,
      startDate: YearMonthDay,
      selectedDate: YearMonthDay?
    ): Int? {
      // With no Never option this returns null, and no row is checked.
      if (selectedDate == null) {
        // A null selected date highlights the "never" option, if there is one.
        val neverOption = dateOptions.firstOrNull { it is Never }
        return if (neverOption != null) dateOptions.indexOf(neverOption) else null
      }

      // The selected date is stored as an offset from startDate. For example, a start of Jan 1 and
      // a selection of Jan 31 give 30, which matches a RelativeDate with relativeDays 30.
      // StaticDate options compare the date itself, and the first matching option wins.
      val deltaFromToday = ProtoDates.countDaysBetweenAsUTC(startDate, selectedDate)
      var optionIndex = dateOptions.indexOfFirst { option ->
        when (option) {
          is RelativeDate -> option.relativeDays == deltaFromToday
          is StaticDate -> option.date == selectedDate
          else -> false
        }
      }
      if (optionIndex < 0) {
        // No option matches the selected date, so fall back to the custom date option.
        optionIndex = dateOptions.indexOfFirst { it is CustomDate }
      }
      return optionIndex
    }

    /**
     * Allows `startDate + relativeDays` in date arithmetic; the day count is narrowed to Int
     * before ProtoDates.addDays.
     */
    private operator fun YearMonthDay.plus(days: Long): YearMonthDay {
      return ProtoDates.addDays(this, days.toInt())
    }
  }

  private lateinit var actionBar: MarinActionBar
  private lateinit var dateOptionsContainer: CheckableGroup
  /**
   * Date shown beside the custom option; reset from the screen on every update, then possibly
   * filled from selectedDate in showDateOptions.
   */
  private var customDate: YearMonthDay? = null
  private var selectedDate: YearMonthDay? = null
  private lateinit var startDate: YearMonthDay
  /**
   * When true, each row with a date gets " (formatted date)" after its title.
   */
  private var shouldShowActualDate: Boolean = false

  /**
   * True only while setCheckedOption checks a row in code, so that check does not look like a user
   * choice.
   */
  private var suppressCheckChangeEvent: Boolean = false

  override fun attach(view: View) {
    bindViews(view)
    screens.subscribeWith(view) { update(it, view) }
  }

  /**
   * The fields must be set before showDateOptions, because the index lookup and getOptionText read
   * startDate, selectedDate, customDate and shouldShowActualDate.
   */
  private fun update(screen: ChooseDateScreen, view: View) {
    setTitle(screen)
    startDate = screen.startDate
    selectedDate = screen.selectedDate
    customDate = screen.customDate
    shouldShowActualDate = screen.shouldShowActualDate

    setListeners(screen)
    showDateOptions(view, screen)

    view.setBackHandler { screen.onBackPressed.invoke() }
  }

  private fun setListeners(screen: ChooseDateScreen) {
    // Listeners are replaced on each update so they capture the latest screen; checkedIndex is
    // used directly as an index into screen.dateOptions.
    dateOptionsContainer.setOnCheckedChangeListener { _, checkedIndex, _ ->
      if (!suppressCheckChangeEvent) {
        onOptionSelected(checkedIndex, screen.dateOptions, screen)
      }
    }

    // Clicks are handled as well, so that clicking an already checked option still selects it.
    dateOptionsContainer.setOnCheckedClickListener { _, checkedIndex ->
      onOptionSelected(checkedIndex, screen.dateOptions, screen)
      true
    }
  }

  private fun showDateOptions(view: View, screen: ChooseDateScreen) {
    val dateOptions = screen.dateOptions
    // Example: if selectedDate matches no relative or static option, the custom option is chosen.
    // With no restored customDate, selectedDate is then shown beside it.
    var selectedOptionIndex = getSelectedOptionIndexFromDate(dateOptions, startDate, selectedDate)
    if (selectedOptionIndex != null && dateOptions[selectedOptionIndex] is CustomDate && customDate == null) {
      // Display custom date if we haven't restored its value already.
      customDate = selectedDate
    }

    val context = view.context
    addDateOptions(context, dateOptions)
    setCheckedOption(selectedOptionIndex)
  }

  private fun getOptionText(context: Context, option: DateOption): CharSequence {
    // The title comes first; the date suffix gets a light font and dark gray color through spans
    // on a separate SpannableString.
    val ssb1 = SpannableStringBuilder(option.title)

    val dateToShow: YearMonthDay? = when (option) {
      is RelativeDate -> startDate + option.relativeDays
      is StaticDate -> option.date
      is CustomDate -> customDate
      // Never option doesn't have date to show
      is Never -> null
    }

    // Never options, and a custom option with no customDate yet, show only their title.
    if (dateToShow != null && shouldShowActualDate) {
      val calendarDate = ProtoDates.calendarFromYmd(dateToShow)
      val ssb2 = SpannableString(" (" + dateFormat.format(calendarDate.time) + ")")
      Spannables.span(
        ssb2,
        FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.LIGHT, 0))
      )
      Spannables.span(
        ssb2,
        ForegroundColorSpan(context.resources.getColor(com.squareup.marin.R.color.marin_dark_gray))
      )
      ssb1.append(ssb2)
    }
    return ssb1
  }

  private fun onOptionSelected(
    checkedIndex: Int,
    dateOptions: List<DateOption>,
    screen: ChooseDateScreen
  ) {
    // Custom and Never options have no fixed date, so they use their own callbacks; only relative
    // and static options reach getDateFromOption.
    val option = dateOptions[checkedIndex]
    if (option is CustomDate) {
      screen.customDateClicked.invoke()
    } else if (option is Never) {
      screen.neverClicked.invoke()
    } else {
      screen.dateSelected.invoke(getDateFromOption(option))
    }
  }

  private fun addDateOptions(
    context: Context,
    dateOptions: List<DateOption>
  ) {
    // Clearing first keeps repeated updates from stacking duplicate rows; each row's index equals
    // its position in dateOptions, which the listeners rely on.
    dateOptionsContainer.removeAllViews()
    val layoutInflater = LayoutInflater.from(context)
    dateOptions.forEachIndexed { index, option ->
      CheckableGroups.addCheckableRow(
          layoutInflater,
          dateOptionsContainer,
          index,
          getOptionText(context, option),
          false
      )
    }
  }

  private fun setCheckedOption(checkedIndex: Int?) {
    // A null index leaves the freshly rebuilt rows as they are.
    checkedIndex ?: return
    suppressCheckChangeEvent = true
    dateOptionsContainer.check(checkedIndex)
    suppressCheckChangeEvent = false
  }

  private fun setTitle(screen: ChooseDateScreen) {
    actionBar.setConfig(MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, screen.title)
        .showUpButton { screen.onBackPressed.invoke() }
        .build())
  }

  private fun bindViews(view: View) {
    // Both views are looked up once per attach and reused by every update.
    actionBar = (Views.findById<View>(
      view,
      com.squareup.containerconstants.R.id.stable_action_bar
    ) as ActionBarView).getPresenter()
    dateOptionsContainer =
      Views.findById<View>(
        view,
        com.squareup.features.invoices.shared.edit.workflow.impl.R.id.invoice_date_options
      ) as CheckableGroup
  }

  /**
   * Example: a startDate of Mar 1 with relativeDays 14 yields Mar 15. Other option types throw, so
   * callers must route them elsewhere first.
   */
  private fun getDateFromOption(option: DateOption): YearMonthDay {
    return when (option) {
      is RelativeDate -> startDate + option.relativeDays
      is StaticDate -> option.date
      else -> throw IllegalArgumentException("Can't get date from DateOption type: $option")
    }
  }

  /**
   * Each emitted screen's unwrapped rendering is cast to ChooseDateScreen; any other rendering
   * fails with ClassCastException inside the stream.
   */
  class Factory @Inject constructor(
    @param:LongForm private val dateFormat: DateFormat
  ) {
    fun build(screens: Observable<out Screen<*, *>>): ChooseDateCoordinator {
      return ChooseDateCoordinator(
        screens.map { it.unwrapLayerRendering as ChooseDateScreen },
        dateFormat
      )
    }
  }
}
