/*
 * Binds SeparateTenderData to the split tender layout. Each rendering rewrites the action bar
 * title with the remaining bill, and it refreshes the amount field only when the amount due
 * changes. It also shows one equal-split button per offered split, rebuilds the list of tenders
 * already taken and rewires every click to the current rendering's handlers. Handlers that leave
 * the screen hide the soft keyboard first.
 */
package com.squareup.checkoutflow.separatetender

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.checkoutflow.separatetender.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MoneyLocaleHelper
import com.squareup.noho.NohoEditText
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Runs the split screen: the amount of the next tender (typed, or one of the equal splits), what
 * remains of the bill, and the tenders already taken with the button that gives them up.
 */
internal class SeparateTenderCoordinator(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  moneyLocaleHelper: MoneyLocaleHelper
) : LayoutRunner<SeparateTenderData> {
  private val actionBar: MarinActionBar = ActionBarView.findIn(view)
  private val amountEdit = Views.findById<NohoEditText>(view, R.id.split_tender_amount)
  private val subtitle = Views.findById<TextView>(view, R.id.split_tender_amount_subtitle)
  /**
   * The three fixed buttons are matched by position to the rendering's evenSplits list.
   */
  private val evenSplitButtons = listOf(
    Views.findById<TextView>(view, R.id.split_tender_even_split_two),
    Views.findById<TextView>(view, R.id.split_tender_even_split_three),
    Views.findById<TextView>(view, R.id.split_tender_even_split_four)
  )
  private val customSplitButton = Views.findById<View>(view, R.id.split_tender_even_split_custom)
  private val completedTitle =
    Views.findById<View>(view, R.id.split_tender_completed_payments_title)
  private val completedRows =
    Views.findById<LinearLayout>(view, R.id.split_tender_completed_payments_line_row)
  private val cancelCompletedButton =
    Views.findById<View>(view, R.id.split_tender_completed_payments_cancel_button)
  private val confirmButton = Views.findById<View>(view, R.id.split_tender_confirm_button)
  /**
   * The same helper that configures the field also reads the typed amount back as money.
   */
  private val moneyExtractor = moneyLocaleHelper
  /**
   * The amount due last written into the field. It is null until the first rendering, so the first
   * rendering always fills the field.
   */
  private var shownAmountDue: Money? = null

  init {
    // Set up once per view, not on each rendering, so the watcher is added once.
    moneyLocaleHelper.configure(amountEdit)
  }

  override fun showRendering(
    rendering: SeparateTenderData,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.config = actionBar.config.buildUpon()
      .setUpButtonGlyphAndText(
        GlyphTypeface.Glyph.X,
        Phrase.from(view, R.string.split_tender_equal_split_title)
          .put("total", moneyFormatter.format(rendering.billAmountRemaining))
          .format()
          .toString()
      )
      .showUpButton { onLeave { rendering.onBackSelected() } }
      .build()
    view.setBackHandler { onLeave { rendering.onBackSelected() } }

    // The typed amount starts at what the tender is for, and is kept while that stays the same.
    if (shownAmountDue != rendering.amountDue) {
      shownAmountDue = rendering.amountDue
      amountEdit.setText(moneyFormatter.format(rendering.amountDue))
    }
    subtitle.text = Phrase.from(view, R.string.split_tender_amount_remaining_help_text)
      .put("amount", moneyFormatter.format(rendering.billAmountRemaining))
      .format()

    // A button past the end of evenSplits is hidden. For example, with maxSplits 3 the workflow
    // offers splits 2 and 3, so the four-way button is gone.
    evenSplitButtons.forEachIndexed { index, button ->
      val split = rendering.evenSplits.getOrNull(index)
      button.visibility = if (split == null) View.GONE else View.VISIBLE
      if (split != null) {
        button.text = Phrase.from(view, R.string.split_tender_equal_split_label)
          .put("count", split.splits.toString())
          .put("amount", moneyFormatter.format(split.amount))
          .format()
        button.onClick { onLeave { rendering.onEvenSplitSelected(split.splits) } }
      }
    }
    customSplitButton.onClick { onLeave { rendering.onCustomEvenSplitSelected() } }

    // The completed title and the give-up button show only when at least one tender has been
    // taken.
    val hasTendered = rendering.alreadyTendered.isNotEmpty()
    completedTitle.visibility = if (hasTendered) View.VISIBLE else View.GONE
    cancelCompletedButton.visibility = if (hasTendered) View.VISIBLE else View.GONE
    // The rows of tenders already taken are rebuilt on each rendering, one text line per tender
    // with its message and formatted amount.
    completedRows.removeAllViews()
    rendering.alreadyTendered.forEach { tender ->
      completedRows.addView(
        TextView(view.context).apply {
          text = "${tender.shortTenderMessage}  ${moneyFormatter.format(tender.amount)}"
        }
      )
    }
    // This click is not wrapped in onLeave, so the keyboard stays up. The workflow answers it by
    // laying a confirm dialog over this card.
    cancelCompletedButton.onClick { rendering.onCancelCompletedTendersSelected() }

    confirmButton.onClick {
      // When the typed text can't be read as money, extractMoney gives null and the click does
      // nothing, so the screen and keyboard stay as they are.
      val amount = moneyExtractor.extractMoney(amountEdit.text)
      if (amount != null) onLeave { rendering.onAmountConfirmed(amount) }
    }
  }

  /**
   * Each call sets a new listener that replaces the one from the previous rendering, so clicks
   * reach the current rendering's handlers.
   */
  private fun View.onClick(block: () -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) = block()
    })
  }

  /** The keyboard goes down before the screen is left. */
  private fun onLeave(action: () -> Unit) {
    Views.hideSoftKeyboard(view)
    action()
  }

  /**
   * Holds the injected formatter and locale helper, so a coordinator can be built once the view
   * exists.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val moneyLocaleHelper: MoneyLocaleHelper
  ) {
    fun build(view: View) = SeparateTenderCoordinator(view, moneyFormatter, moneyLocaleHelper)
  }
}
