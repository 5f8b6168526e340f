/*
 * Drives the "repeat every" editor for a recurring invoice from a stream of screens. attach binds
 * every view first, then runs setUp again for each emitted screen. setUp installs the back handler
 * and listeners using that screen's callbacks and fills the quantity row, checked unit, helper
 * text and unit labels from its recurrence rule. User edits leave only through those callbacks,
 * and the view changes only when a new screen arrives. Factory narrows a generic screen stream to
 * this screen type.
 */
package com.squareup.invoices.workflow.edit.recurring

import android.content.res.Resources
import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.R
import com.squareup.invoices.InvoicesHelperTextUtility
import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.recurrence.RecurrenceInterval
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketCheckedTextView
import com.squareup.register.widgets.list.EditQuantityRow
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.util.subscribeWith
import com.squareup.widgets.CheckableGroup
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject
import com.squareup.containerconstants.R as ContainerR
import com.squareup.invoices.recurrence.R as RecurrenceR

class RecurringRepeatEveryCoordinator private constructor(
  private val screens: Observable<RecurringRepeatEveryScreen>,
  private val res: Res
) : Coordinator() {
  private lateinit var actionBar: MarinActionBar
  private lateinit var editQuantityRow: EditQuantityRow
  private lateinit var chooseInterval: CheckableGroup
  private lateinit var dayOption: MarketCheckedTextView
  private lateinit var weekOption: MarketCheckedTextView
  private lateinit var monthOption: MarketCheckedTextView
  private lateinit var yearOption: MarketCheckedTextView
  private lateinit var repeatHelper: MessageView

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    // bindViews must run before this subscription, because setUp reads the lateinit view fields.
    screens.subscribeWith(view) { screen ->
      setUp(screen, view)
    }
  }

  private fun setUp(screen: RecurringRepeatEveryScreen, view: View) {
    val resources = view.resources
    actionBar.setConfig(getActionBarConfig(screen, resources))

    setBackHandler(view) {
      screen.onBackPressed()
    }

    // Comparing with the previous id means checking the option that is already selected sends
    // nothing.
    chooseInterval.setOnCheckedChangeListener { _, checkedId, previousCheckedId ->
      if (checkedId != previousCheckedId) {
        val intervalUnit = unitForViewId(checkedId)
        screen.onIntervalUnitSelected(intervalUnit!!)
      }
    }

    // The screen must carry a recurrence rule; the !! throws if it is null.
    val recurrenceRule = screen.recurrenceInfo.recurrenceRule!!
    val frequency = recurrenceRule.frequency

    // The listener compares against the interval of the screen it was installed for, so a value
    // equal to the current rule is not reported back.
    editQuantityRow.setOnQuantityChangedListener { newQuantity ->
      if (newQuantity != frequency.interval) {
        screen.onIntervalSelected(newQuantity)
      }
    }

    // These run after the listeners are installed; if they notify the listeners, the equality
    // checks above drop the unchanged values.
    editQuantityRow.setValue(frequency.interval)
    chooseInterval.check(viewIdForInterval(frequency.unit))
    setHelperText(screen.recurrenceInfo)
    toggleOptionText(frequency)
  }

  // Singular unit labels for an interval of one, plural labels otherwise.
  private fun toggleOptionText(recurrenceInterval: RecurrenceInterval) {
    val interval = recurrenceInterval.interval

    // Only an interval of exactly 1 gets singular labels; 0 and 2 both get plural ones, for
    // example "days".
    if (interval == 1) {
      dayOption.setText(RecurrenceR.string.day)
      weekOption.setText(RecurrenceR.string.week)
      monthOption.setText(RecurrenceR.string.month)
      yearOption.setText(RecurrenceR.string.year)
    } else {
      dayOption.setText(R.string.days)
      weekOption.setText(R.string.weeks)
      monthOption.setText(R.string.months)
      yearOption.setText(R.string.years)
    }
  }

  private fun setHelperText(recurrenceInfo: RecurrenceInfo) {
    val startDate = recurrenceInfo.startDate
    // The rule and start date both come from the same screen, and res is the injected Res field,
    // not the view's Resources.
    repeatHelper.text = InvoicesHelperTextUtility.getRecurringPeriodShortText(
        recurrenceInfo.recurrenceRule,
        res,
        startDate,
        false
    )
  }

  /**
   * The res parameter shadows the injected Res field and is the Android Resources of the view.
   */
  private fun getActionBarConfig(
    screen: RecurringRepeatEveryScreen,
    res: Resources
  ): MarinActionBar.Config {
    return MarinActionBar.Config.Builder()
        .setUpButtonTextBackArrow(res.getString(R.string.repeat_every))
        .setUpButtonEnabled(true)
        .showUpButton { screen.onBackPressed() }
        .build()
  }

  private fun bindViews(view: View) {
    // The action bar's presenter is kept, not the view itself, because setConfig is called on it.
    actionBar = view.findById<ActionBarView>(ContainerR.id.stable_action_bar)
        .presenter
    editQuantityRow = view.findById<EditQuantityRow>(R.id.choose_interval_unit)
    chooseInterval = view.findById<CheckableGroup>(R.id.interval_options)
    dayOption = view.findById<MarketCheckedTextView>(R.id.interval_day)
    weekOption = view.findById<MarketCheckedTextView>(R.id.interval_week)
    monthOption = view.findById<MarketCheckedTextView>(R.id.interval_month)
    yearOption = view.findById<MarketCheckedTextView>(R.id.interval_year)
    repeatHelper = view.findById<MessageView>(R.id.invoice_repeat_helper)
  }

  /**
   * Any unit other than these four maps to View.NO_ID.
   */
  private fun viewIdForInterval(unit: RecurrenceInterval.IntervalUnit): Int {
    return when (unit) {
      IntervalUnit.DAYS -> dayOption.id
      IntervalUnit.WEEKS -> weekOption.id
      IntervalUnit.MONTHS -> monthOption.id
      IntervalUnit.YEARS -> yearOption.id
      else -> View.NO_ID
    }
  }

  /**
   * This is the inverse of viewIdForInterval; any id that is not one of the four option views
   * gives null.
   */
  private fun unitForViewId(viewId: Int): RecurrenceInterval.IntervalUnit? {
    return when (viewId) {
      dayOption.id -> IntervalUnit.DAYS
      weekOption.id -> IntervalUnit.WEEKS
      monthOption.id -> IntervalUnit.MONTHS
      yearOption.id -> IntervalUnit.YEARS
      else -> null
    }
  }

  class Factory @Inject constructor(
    private val res: Res
  ) {
    /**
     * Every screen in the stream must unwrap to a RecurringRepeatEveryScreen, otherwise the cast
     * throws.
     */
    internal fun build(screen: Observable<out Screen<*, *>>) = RecurringRepeatEveryCoordinator(
        screen.map { it.unwrapLayerRendering as RecurringRepeatEveryScreen },
        res
    )
  }
}
