/*
 * Renders a stream of RecurringFrequencyScreen values into an invoice recurrence view. attach
 * looks up the child views once, and then each emitted screen redraws the action bar, the
 * one-time/recurring toggle and the recurrence rows. Each emission also rewires back handling and
 * click listeners to that screen's callbacks. The Factory casts generic screens to this type
 * before building a coordinator. bindViews must run before update, because update reads the
 * lateinit view fields.
 */
package com.squareup.invoices.workflow.edit.recurring

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.R
import com.squareup.invoices.InvoicesHelperTextUtility
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketCheckedTextView
import com.squareup.text.MediumForm
import com.squareup.ui.account.view.LineRow
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.util.subscribeWith
import com.squareup.widgets.CheckableGroup
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

class RecurringFrequencyCoordinator private constructor(
  private val screens: Observable<RecurringFrequencyScreen>,
  private val dateFormat: DateFormat,
  private val res: Res
) : Coordinator() {

  private lateinit var actionBar: MarinActionBar
  private lateinit var frequencyOptions: CheckableGroup
  private lateinit var oneTimeOption: MarketCheckedTextView
  private lateinit var recurringOption: MarketCheckedTextView
  private lateinit var recurrenceOptions: ViewGroup
  private lateinit var repeatEvery: LineRow
  private lateinit var recurrenceEnd: LineRow
  private lateinit var frequencyHelper: MessageView
  /**
   * Refreshed on every update and read only by the helper text built later in that same call.
   */
  private lateinit var startDate: Date

  override fun attach(view: View) {
    super.attach(view)

    bindViews(view)

    // Each emission replaces every listener, so user actions reach the callbacks of the most
    // recently rendered screen.
    screens.subscribeWith<RecurringFrequencyScreen>(view) { screen ->
      update(view, screen)
    }
  }

  private fun update(
    view: View,
    screen: RecurringFrequencyScreen
  ) {
    val recurrenceInfo = screen.recurrenceInfo
    // The one-time/recurring toggle is hidden while the series is active, but the repeat and end
    // rows below stay clickable.
    displayFrequencyOptions(!recurrenceInfo.isSeriesActive)
    startDate = recurrenceInfo.startDate

    actionBar.setConfig(getActionBarConfig(view.resources, screen))
    view.setBackHandler { screen.onBackPressed() }

    frequencyOptions.setOnCheckedChangeListener { _, checkedId, previousCheckedId ->
      if (checkedId != previousCheckedId) {
        screen.onFrequencySelected(checkedId == recurringOption.id)
      }
    }

    repeatEvery.setOnClickListener { screen.onRepeatEveryClicked() }
    recurrenceEnd.setOnClickListener { screen.onEndClicked() }

    val recurrenceRule = recurrenceInfo.recurrenceRule

    // A null rule means a one-time invoice, so the toggle is set to one-time and both the
    // recurrence rows and the helper text are hidden.
    if (recurrenceRule == null) {
      frequencyOptions.check(oneTimeOption.id)
      recurrenceOptions.visibility = View.GONE
      frequencyHelper.visibility = View.GONE
    } else {
      frequencyOptions.check(recurringOption.id)
      recurrenceOptions.visibility = View.VISIBLE
      repeatEvery.value = recurrenceRule.frequency.prettyString(res, true)
      recurrenceEnd.value = recurrenceRule.recurrenceEnd.prettyString(res, dateFormat)
      frequencyHelper.text =
          InvoicesHelperTextUtility.getRecurringPeriodShortText(recurrenceRule, res, startDate, true)
      frequencyHelper.visibility = View.VISIBLE
    }
  }

  class Factory @Inject constructor(
    @param:MediumForm private val dateFormat: DateFormat,
    private val res: Res
  ) {
    internal fun build(screens: Observable<out Screen<*, *>>): RecurringFrequencyCoordinator {
      // The cast assumes every emitted screen unwraps to RecurringFrequencyScreen, and any other
      // rendering throws ClassCastException inside the stream.
      val recurringFrequencyScreens = screens.map { it.unwrapLayerRendering as RecurringFrequencyScreen }
      return RecurringFrequencyCoordinator(
          recurringFrequencyScreens, dateFormat, res
      )
    }
  }

  private fun displayFrequencyOptions(visible: Boolean) {
    frequencyOptions.visibility = if (visible) View.VISIBLE else View.GONE
  }

  private fun getActionBarConfig(
    res: Resources,
    screen: RecurringFrequencyScreen
  ): MarinActionBar.Config {
    // The up button and the system back handler both call onBackPressed, so the two ways of
    // leaving behave the same.
    return MarinActionBar.Config.Builder().setUpButtonTextBackArrow(res.getString(R.string.recurring_frequency))
        .setUpButtonEnabled(true)
        .showUpButton { screen.onBackPressed() }
        .build()
  }

  private fun bindViews(view: View) {
    // The action bar id comes from a shared container R class, not from this feature's R like the
    // other views.
    val actionBarView = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
    actionBar = actionBarView.presenter
    frequencyOptions = view.findById(R.id.frequency_options)
    oneTimeOption = view.findById(R.id.one_time)
    recurringOption = view.findById(R.id.recurring)
    recurrenceOptions = view.findById(R.id.recurrence_options)
    repeatEvery = view.findById(R.id.repeat_every)
    recurrenceEnd = view.findById(R.id.recurrence_end)
    frequencyHelper = view.findById(R.id.invoice_frequency_helper)
  }
}
