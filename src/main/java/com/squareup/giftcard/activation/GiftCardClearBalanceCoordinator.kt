/*
 * Binds the clear-balance view to its runner. The confirm button shows the card's formatted
 * balance and stays disabled until a reason is checked. Reason choice and any free-text reason go
 * to the runner as they change. Each subscription is tied to the view's attachment: cash-out
 * reason visibility, the progress bar, and the clear result. That result either closes the flow on
 * success or posts an error to the errors bar.
 */
package com.squareup.giftcard.activation

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marketfont.MarketCheckedTextView
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.ConfirmButton
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.CheckableGroup
import javax.inject.Inject

class GiftCardClearBalanceCoordinator @Inject constructor(
  private val runner: GiftCardClearBalanceScreen.Runner,
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val errorsBar: ErrorsBarPresenter
) : Coordinator() {
  override fun attach(view: View) {
    ActionBarView.findIn(view).setUpButtonGlyphAndText(
        GlyphTypeface.Glyph.BACK_ARROW,
        res.getString(R.string.gift_card_clear_balance)
    )

    ActionBarView.findIn(view).showUpButton { runner.cancelClearBalance() }

    val cashOutReasonTextView =
        view.findViewById<MarketCheckedTextView>(R.id.cash_out_reason)

    // disposeOnDetach ends this subscription when the view detaches, so a reattached view does not
    // keep the old one alive.
    view.disposeOnDetach {
      runner.canUseCashOut().subscribe(cashOutReasonTextView::setVisibleOrGone)
    }

    val clearBalanceConfirmButton =
        view.findViewById<ConfirmButton>(R.id.clear_balance_button)

    val clearBalanceButtonTextPhrase = Phrase.from(
        view.resources,
        R.string.gift_card_clear_balance_amount
    )
    // The phrase's amount key gets the runner's balance, formatted by the injected money
    // formatter. The same text is then used for both the initial and the confirm state.
    val formattedBalanceText =
      clearBalanceButtonTextPhrase.put("amount", moneyFormatter.format(runner.balance))
        .format()

    // This starts false and is set true only in the reason listener below, so the first checked
    // reason is what enables confirming.
    clearBalanceConfirmButton.isEnabled = false
    clearBalanceConfirmButton.setInitialText(formattedBalanceText)
    clearBalanceConfirmButton.setConfirmText(formattedBalanceText)

    clearBalanceConfirmButton.setOnConfirmListener { runner.triggerClearBalance() }

    val otherReasonText =
        view.findViewById<EditText>(R.id.gift_card_clear_reason_other_text)
    otherReasonText.addTextChangedListener(object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        super.doAfterTextChanged(s)
        runner.setClearReasonText(s.toString())
      }
    })

    // Each change sends the checked id to the runner. The free-text field shows only while
    // other_reason is the checked id, and hides again if another reason is picked.
    view.findViewById<CheckableGroup>(R.id.reason_checkable_group)
        .setOnCheckedChangeListener { _, checkedId, _ ->
          runner.setClearReason(checkedId)
          val isOtherVisible = checkedId == R.id.other_reason
          otherReasonText.setVisibleOrGone(isOtherVisible)
          clearBalanceConfirmButton.isEnabled = true
        }

    val progressBar =
        view.findViewById<ProgressBar>(R.id.gift_card_clear_balance_progress_bar)

    view.disposeOnDetach {
      runner.busy()
          .subscribe { visible -> progressBar.setVisibleOrGone(visible) }
    }

    // An empty Optional from the runner leaves the response null and goes to the error branch, the
    // same as a response whose status is not successful.
    view.disposeOnDetach {
      runner.clearBalance()
          .subscribe { response ->
            val clearBalanceResponse = response.valueOrNull
            if (clearBalanceResponse != null && clearBalanceResponse.status.success) {
              runner.finishClearBalanceAndCloseActivationFlow()
            } else {
              // A missing response or status gives null through the safe calls, which is handled
              // here together with a blank description. Either way the generic failure string is
              // shown.
              if (Strings.isBlank(clearBalanceResponse?.status?.localized_description)) {
                errorsBar.addError(
                    "",
                    res.getString(R.string.gift_card_clear_balance_failure)
                )
              } else {
                // This branch is reached only when the description is not blank, which means the
                // response was not null.
                errorsBar.addError(
                    "",
                    clearBalanceResponse!!.status.localized_description
                )
              }
            }
          }
    }
  }
}
