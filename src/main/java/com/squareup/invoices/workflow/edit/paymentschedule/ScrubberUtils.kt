/*
 * Cleans raw text typed into percentage and money fields and turns it into numbers. Percentages go
 * through a whole-unit, no-decimal scrubber and are parsed into a Long. Money goes first through a
 * per-unit scrubber and then through a max-money scrubber whose cap is set on each call, and is
 * parsed into Money in the injected currency. Blank results fall back to zero.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.money.PerUnitScrubber
import com.squareup.money.PriceLocaleHelper
import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.money.requireMoney
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.text.Formatter
import com.squareup.text.PercentageWholeUnitNoDecimalAmountScrubber
import com.squareup.text.SelectableTextScrubber
import com.squareup.util.Numbers
import com.squareup.util.Percentage
import com.squareup.util.Res

import javax.inject.Inject

/**
 * Scrubs and extracts the percentage and money values entered in this workflow.
 */
class ScrubberUtils @Inject constructor(
  private val priceLocaleHelper: PriceLocaleHelper,
  private val currencyCode: CurrencyCode,
  unitFormatter: PerUnitFormatter,
  moneyFormatter: Formatter<Money>,
  res: Res
) {
  private val percentageScrubber = PercentageWholeUnitNoDecimalAmountScrubber(
      res,
      WholeUnitAmountScrubber.ZeroState.BLANKABLE
  )

  private val perUnitScrubber = PerUnitScrubber(
      currencyCode,
      unitFormatter,
      WholeUnitAmountScrubber.ZeroState.BLANKABLE,
      ""
  )

  private val maxMoneyScrubber = MaxMoneyScrubber(
      priceLocaleHelper,
      moneyFormatter,
      MoneyBuilder.of(0, currencyCode)
  )

  /**
   * Scrubbing starts from an empty previous text, so only the new input shapes the result; text
   * that cannot be parsed yields 0.
   */
  fun scrubAndExtractPercentage(string: String): Long {
    val newValue =
      percentageScrubber.scrub(
          SelectableTextScrubber.SelectableText(""),
          SelectableTextScrubber.SelectableText(string)
      ).text

    return Numbers.parseFormattedPercentage(newValue, Percentage.ZERO)
        ?.percentOf(100)
        ?: 0L
  }

  fun scrubAndExtractMoney(
    string: String,
    moneyMax: Money
  ): Money {
    // The cap is stored on the shared scrubber instance, so it is set again on every call before
    // scrubbing.
    maxMoneyScrubber.setMax(moneyMax)

    val perUnitScrub = perUnitScrubber.scrub(
        SelectableTextScrubber.SelectableText(""),
        SelectableTextScrubber.SelectableText(string)
    )
    val maxMoneyScrub = maxMoneyScrubber.scrub(perUnitScrub.text)

    // A null or blank scrub result becomes zero in the injected currency instead of being parsed.
    return if (maxMoneyScrub.isNullOrEmpty()) {
      MoneyBuilder.of(0, currencyCode)
    } else {
      priceLocaleHelper.requireMoney(maxMoneyScrub)
    }
  }
}
