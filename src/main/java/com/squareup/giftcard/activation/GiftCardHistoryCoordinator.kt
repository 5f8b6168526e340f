/*
 * Binds the gift card history layout to a Runner. It subscribes to the runner's streams for the
 * card name, busy state, add-value visibility and history, and forwards taps on back, up, add
 * value and clear balance to the runner. Each accepted history emission rebuilds the event list
 * from scratch as a header row plus one row per event, then fades it in. A missing history value
 * posts a load error instead. Every Rx subscription is tied to the view and disposed when it
 * detaches.
 */
package com.squareup.giftcard.activation

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.client.giftcards.ListHistoryEventsResponse
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.text.Formatter
import com.squareup.text.LongForm
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.debouncedOnClicked
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.ui.setBackHandler
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject

class GiftCardHistoryCoordinator @Inject constructor(
  private val runner: GiftCardHistoryScreen.Runner,
  private val res: Res,
  private val locale: Locale,
  private val moneyFormatter: Formatter<Money>,
  @LongForm private val dateFormatter: DateFormat,
  private val errorsBar: ErrorsBarPresenter
) : Coordinator() {
  override fun attach(view: View) {
    val actionBar: MarinActionBar = ActionBarView.findIn(view)

    // The up button's label follows the card name, so each new name emission replaces the title.
    runner.giftCardName()
        .subscribe { name -> actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, name) }
        .disposeOnDetach(view)
    // The up button and the system back handler set a few lines below both route to
    // cancelHistoryScreen, so the two exits behave the same.
    actionBar.showUpButton { runner.cancelHistoryScreen() }

    val progressView: ProgressBar = Views.findById(view, R.id.gift_card_progress_bar)
    val balanceView: TextView = Views.findById(view, R.id.gc_current_balance_value)
    val contentsView: LinearLayout = Views.findById(view, R.id.gift_card_history_contents)
    val historyView: LinearLayout = Views.findById(view, R.id.gc_history_event_container)
    val addValueView: Button = Views.findById(view, R.id.gc_add_value_button)
    val clearBalanceView: Button = Views.findById(view, R.id.gift_card_clear_balance_button)

    view.setBackHandler { runner.cancelHistoryScreen() }

    view.disposeOnDetach {
      addValueView.debouncedOnClicked.subscribe { runner.goToAddValueScreen() }
    }
    view.disposeOnDetach {
      runner.isAddValueEnabled()
          .subscribe { isEnabled -> Views.setVisibleOrGone(addValueView, isEnabled) }
    }

    clearBalanceView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.goToClearBalanceScreen()
      }
    })

    view.disposeOnDetach {
      runner.busy()
          .subscribe { isBusy -> Views.setVisibleOrGone(progressView, isBusy) }
    }
    view.disposeOnDetach {
      // The filter drops only responses equal to EMPTY_GIFT_CARD_HISTORY. An absent value is not
      // equal to it, so it passes through and reaches the error branch below.
      runner.giftCardHistory()
          .filter { giftCardHistoryResponse -> giftCardHistoryResponse.valueOrNull != EMPTY_GIFT_CARD_HISTORY }
          .subscribe { history ->
            val historyEvents = history.valueOrNull ?: run {
              // On failure the message goes to the errors bar and the subscriber returns early,
              // leaving any rows from an earlier load, the balance and the button state untouched.
              errorsBar.addError("", res.getString(R.string.gift_card_history_load_failure))
              return@subscribe
            }
            // Clearing first keeps repeated emissions from stacking duplicate rows under the
            // previous ones.
            historyView.removeAllViews()
            balanceView.text = moneyFormatter.format(historyEvents.current_balance)

            // If the current balance is zero, disable the clear balance button
            clearBalanceView.isEnabled = (historyEvents.current_balance?.amount?.toInt() ?: 0) != 0

            historyView.addView(
                LayoutInflater.from(view.context)
                    .inflate(R.layout.gift_card_history_header_row, historyView, false) as LinearLayout
            )
            for (historyEvent in historyEvents.history_events) {
              // Inflating with attachToRoot false gives each row layout params from historyView
              // without attaching it; the row is added explicitly once its texts are filled.
              val layout =
                LayoutInflater.from(view.context)
                    .inflate(R.layout.gift_card_history_row, historyView, false) as LinearLayout
              Views.findById<TextView>(layout, R.id.gc_history_row_amount).text =
                getMoneyString(historyEvent.amount)
              Views.findById<TextView>(layout, R.id.gc_history_row_description).text = historyEvent.description
              Views.findById<TextView>(layout, R.id.gc_history_row_date).text =
                getDateString(historyEvent.created_at)
              historyView.addView(layout)
            }
            // The fade uses the platform's short animation duration.
            Views.fadeIn(historyView, view.resources.getInteger(android.R.integer.config_shortAnimTime))
            // The contents container becomes visible only here, after the first history that
            // passes the filter and carries a value.
            Views.setVisibleOrGone(contentsView, true)
          }
    }
  }

  /**
   * The proto time is converted to a Date with the injected locale, then rendered by the long-form
   * formatter.
   */
  private fun getDateString(date: DateTime): String =
    dateFormatter.format(ProtoTimes.asDate(date, locale))

  /** @return a Money string, with a plus for positive amounts */
  private fun getMoneyString(money: Money): String {
    val absolute = moneyFormatter.format(money).toString()
    // Only a strictly positive amount gets a prefix: if the formatter yields "$5.00" for amount
    // 500, the result is "+$5.00". Zero and negative amounts return the formatter's text
    // unchanged.
    return if (money.amount > 0) "+$absolute" else absolute
  }
}

/**
 * A response built with no fields set. The coordinator's filter compares against it to skip such
 * responses rather than render an empty history.
 */
val EMPTY_GIFT_CARD_HISTORY: ListHistoryEventsResponse = ListHistoryEventsResponse.Builder().build()
