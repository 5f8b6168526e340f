/*
 * Scrubs whole-number percentage input capped at 100 and renders it through a percent pattern
 * phrase. The two secondary constructors differ only in where that phrase is loaded from.
 */
package com.squareup.text

import android.content.res.Resources
import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.money.WholeUnitAmountScrubber.ZeroState
import com.squareup.phrase.Phrase
import com.squareup.util.Res
import com.squareup.widgets.R

class PercentageWholeUnitNoDecimalAmountScrubber(
  private val percentPhrase: Phrase,
  zeroState: ZeroState
) : WholeUnitAmountScrubber(MAX_VALUE.toLong(), zeroState) {

  constructor(
    resources: Resources,
    zeroState: ZeroState
  ) : this(Phrase.from(resources, R.string.percent_character_pattern), zeroState)

  constructor(
    res: Res,
    zeroState: ZeroState
  ) : this(res.phrase(R.string.percent_character_pattern), zeroState)

  /**
   * Fills the pattern's value key with the amount as an Int, for example 42, and returns plain
   * text.
   */
  override fun formatAmount(proposedAmount: Long) =
      percentPhrase.put("value", proposedAmount.toInt())
          .format()
          .toString()

  private companion object {
    private const val MAX_VALUE = 100L
  }
}
