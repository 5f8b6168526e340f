package com.squareup.text

import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.money.WholeUnitAmountScrubber.ZeroState
import com.squareup.phrase.Phrase
import com.squareup.util.Res
import com.squareup.widgets.R
import java.text.DecimalFormatSymbols

/**
 * A percentage typed in basis points, digits entering from the right like money: 1250 shows as
 * "12.50%" (with the locale's decimal separator), up to 100.00%.
 */
class PercentageWholeUnitAmountScrubber(
  private val percentPhrase: Phrase,
  private val decimalSeparator: Char,
  zeroState: ZeroState
) : WholeUnitAmountScrubber(MAX_BASIS_POINTS, zeroState) {

  constructor(
    res: Res,
    zeroState: ZeroState
  ) : this(
    res.phrase(R.string.percent_character_pattern),
    DecimalFormatSymbols.getInstance(res.resources.configuration.locales[0]).decimalSeparator,
    zeroState
  )

  override fun formatAmount(proposedAmount: Long): String {
    val fraction = (proposedAmount % 100).toString().padStart(2, '0')
    return percentPhrase.put("value", "${proposedAmount / 100}$decimalSeparator$fraction")
      .format()
      .toString()
  }

  private companion object {
    private const val MAX_BASIS_POINTS = 10_000L
  }
}
