/*
 * Binds a price input row onto its edit row view, keeping one scrubbing text watcher on the layout
 * runner so later binds can reuse it. Each bind sets the key listener, scrubber, hint and text, in
 * that order.
 */
package com.squareup.inventory.componentinventory

import android.text.method.DigitsKeyListener
import com.squareup.currency_db.NumberFormats
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.PriceInputRow
import com.squareup.money.MoneyBuilder
import com.squareup.money.PerUnitScrubber
import com.squareup.money.WholeUnitAmountScrubber.ZeroState
import com.squareup.noho.NohoEditRow
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.workflow.pos.text.setWorkflowText

internal class PriceInputRowBinder(
  private val runner: EditStockByVariationLayoutRunner,
  private val creator: Creator<
    EditStockByVariationRow,
    EditStockByVariationRow.PriceInputRow,
    NohoEditRow
  >,
) : (Int, EditStockByVariationRow.PriceInputRow) -> Unit {
  override fun invoke(
    index: Int,
    row: PriceInputRow
  ) {
    // The watcher is rebuilt only when none exists yet or the unit abbreviation differs from the
    // last one seen, so the per-unit scrubber always formats with the current unit.
    if (runner.priceTextWatcher == null || row.unitAbbreviation != runner.lastUnitAbbreviation) {
      runner.lastUnitAbbreviation = row.unitAbbreviation
      runner.priceTextWatcher =
        ScrubbingTextWatcher(
          PerUnitScrubber(
            runner.currencyCode, runner.moneyFormatter, ZeroState.BLANKABLE, row.unitAbbreviation
          ),
          creator.view
        )
    }

    val priceSuffix = runner.moneyFormatter.unitSuffix(row.unitAbbreviation)
    // Allowed characters are the locale's money digits for the currency plus the unit suffix, so
    // the suffix text itself can be typed.
    creator.view.keyListener = DigitsKeyListener.getInstance(
      NumberFormats.getAllowedDigits(runner.localeProvider.get(), runner.currencyCode) + priceSuffix
    )
    // The non-null assertion holds because the block above assigns a watcher whenever it was null.
    creator.view.setScrubber(runner.priceTextWatcher!!)

    // The hint is zero in the runner's currency, formatted with the row's unit suffix.
    creator.view.hint =
      runner.moneyFormatter.format(MoneyBuilder.of(0L, runner.currencyCode), row.unitAbbreviation)
    creator.view.setWorkflowText(row.price)
  }
}
