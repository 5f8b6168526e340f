/*
 * Renders the choice of how a recurring invoice series ends: never, on a set date, or after a
 * number of invoices. Each screen emitted while the view is attached rebinds the listeners. It
 * then redraws the selection, the count row, the date label and a helper summary from the screen's
 * recurrence rule. User choices are reported through the screen's callbacks rather than stored
 * here. The suppressCheck flag wraps the programmatic redraw so that setting the selection is not
 * reported back as a user choice.
 */
package com.squareup.invoices.workflow.edit.recurring

import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.R
import com.squareup.invoices.InvoicesHelperTextUtility
import com.squareup.invoices.recurrence.RecurrenceEnd
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketCheckedTextView
import com.squareup.marketfont.MarketFont
import com.squareup.register.widgets.list.EditQuantityRow
import com.squareup.text.MediumForm
import com.squareup.text.Spannables
import com.squareup.ui.utils.fonts.FontSpan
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

class RecurringEndsCoordinator private constructor(
  private val screens: Observable<RecurringEndsScreen>,
  private val dateFormat: DateFormat,
  private val res: Res
) : Coordinator() {
  private lateinit var actionBar: MarinActionBar
  private lateinit var chooseEnds: CheckableGroup
  private lateinit var neverOption: MarketCheckedTextView
  private lateinit var dateOption: MarketCheckedTextView
  private lateinit var numberOption: MarketCheckedTextView
  private lateinit var numberRow: EditQuantityRow
  private lateinit var endHelper: MessageView

  // Ignores check changes while the selection is being set from the screen.
  private var suppressCheck: Boolean = false
  /**
   * Refreshed from the screen on every update before the helper text reads it.
   */
  private lateinit var startDate: Date

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    // Caps the count before any screen arrives, so a count can never exceed 999.
    numberRow.setMaxQuantity(MAX_NUM_OF_INVOICES)
    screens
        .subscribeWith(view) { update(it, view) }
  }

  private fun update(
    screen: RecurringEndsScreen,
    view: View
  ) {
    // The screen must carry a recurrence rule; a null rule throws here.
    val recurrenceRule = screen.recurrenceInfo.recurrenceRule!!
    val endType = recurrenceRule.recurrenceEnd
    val resources = view.resources

    actionBar.setConfig(getActionBarConfig(screen, resources))
    view.setBackHandler(screen.onBackPressed)
    // Listeners are replaced on every update so that they always call the callbacks of the latest
    // screen.
    chooseEnds.setOnCheckedChangeListener { _, checkedId, _ ->
      if (!suppressCheck) optionSelected(screen, checkedId)
    }
    // Only a click on the date option does anything, opening the date choice through
    // onDateClicked.
    chooseEnds.setOnCheckedClickListener { _, checkedId ->
      if (!suppressCheck && checkedId == dateOption.id) {
        screen.onDateClicked.invoke()
      }
      true
    }
    startDate = screen.recurrenceInfo.startDate
    suppressCheck = true
    chooseEnds.check(viewIdForEndOption(endType))
    // The count row is visible only for AfterCount; for example, AfterCount(12) shows the row
    // holding 12.
    if (endType is RecurrenceEnd.AfterCount) {
      numberRow.visibility = View.VISIBLE
      numberRow.setValue(endType.count)
    } else {
      numberRow.visibility = View.GONE
    }
    numberRow.setOnQuantityChangedListener { quantity ->
      val originalRule = screen.recurrenceInfo.recurrenceRule!!
      // Comparing with the rule's own endCount keeps an unchanged value from calling back. For
      // example, with endCount 12, setValue(12) is silent, while a user change to 13 calls
      // onNumberSelected(13).
      if (quantity != originalRule.endCount) {
        screen.onNumberSelected.invoke(quantity)
      }
    }

    // The date option reads "on a set date". For an AtDate end, the medium-form date is appended
    // in parentheses in light weight and dark gray.
    val text = SpannableStringBuilder().apply {
      append(resources.getString(R.string.on_a_set_date))
      if (endType is RecurrenceEnd.AtDate) {
        append(Spannables.span(
            Spannables.span(SpannableString(" (${dateFormat.format(endType.date)})"),
                FontSpan(dateOption.context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.LIGHT, 0))),
            ForegroundColorSpan(resources.getColor(com.squareup.marin.R.color.marin_dark_gray))
        ))
      }
    }
    dateOption.setText(text)

    // Summarises the recurrence period from the rule and the start date for display under the
    // options.
    endHelper.text = InvoicesHelperTextUtility.getRecurringPeriodShortText(
        recurrenceRule,
        res,
        startDate,
        true
    )

    // Only from here are check changes treated as user choices again.
    suppressCheck = false
  }

  private fun getActionBarConfig(
    screen: RecurringEndsScreen,
    res: Resources
  ):
      MarinActionBar.Config {
    return MarinActionBar.Config.Builder()
        .setUpButtonTextBackArrow(res.getString(R.string.end))
        .setUpButtonEnabled(true)
        .showUpButton { screen.onBackPressed() }
        .build()
  }

  private fun optionSelected(
    screen: RecurringEndsScreen,
    checkedId: Int
  ) {
    // An id matching none of the three options is ignored.
    when (checkedId) {
      neverOption.id -> screen.onNeverClicked()
      dateOption.id -> screen.onDateClicked()
      numberOption.id -> screen.onNumberClicked()
    }
  }

  private fun viewIdForEndOption(end: RecurrenceEnd): Int {
    // Any end type other than the three known ones maps to View.NO_ID.
    return when (end) {
      is RecurrenceEnd.Never -> neverOption.id
      is RecurrenceEnd.AtDate -> dateOption.id
      is RecurrenceEnd.AfterCount -> numberOption.id
      else -> View.NO_ID
    }
  }

  private fun bindViews(view: View) {
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
      .presenter
    chooseEnds = view.findById(R.id.ends_options)
    neverOption = view.findById(R.id.ends_never)
    dateOption = view.findById(R.id.ends_set_date)
    numberOption = view.findById(R.id.ends_number)
    numberRow = view.findById(R.id.choose_days)
    endHelper = view.findById(R.id.invoice_end_helper)
  }

  class Factory @Inject constructor(
    @MediumForm private val dateFormat: DateFormat,
    private val res: Res
  ) {
    /**
     * Every emitted screen is unwrapped and cast. A rendering that is not a RecurringEndsScreen
     * throws ClassCastException in the stream.
     */
    internal fun build(screens: Observable<out Screen<*, *>>): RecurringEndsCoordinator {
      return RecurringEndsCoordinator(
          screens.map { it.unwrapLayerRendering as RecurringEndsScreen },
          dateFormat,
          res
      )
    }
  }

  companion object {
    /**
     * Upper bound handed to the count row in attach.
     */
    private const val MAX_NUM_OF_INVOICES = 999L
  }
}
