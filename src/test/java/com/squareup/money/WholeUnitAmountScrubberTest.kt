/*
 * Checks that a twenty-digit entry, past a Long's range, comes out as the scrubber's 999999
 * maximum.
 */
package com.squareup.money

import com.squareup.money.WholeUnitAmountScrubber.ZeroState.BLANKABLE
import com.squareup.text.SelectableTextScrubber.SelectableText
import org.junit.Assert.assertEquals
import org.junit.Test

class WholeUnitAmountScrubberTest {
  private val scrubber = object : WholeUnitAmountScrubber(999999L, BLANKABLE) {
    // Plain digits, so the text shows the clamped amount as is.
    override fun formatAmount(proposedAmount: Long): String = proposedAmount.toString()
  }

  @Test fun digitsBeyondALongAreClampedToTheMaximum() {
    val scrubbed = scrubber.scrub(SelectableText(""), SelectableText("12345678901234567890"))
    assertEquals("999999", scrubbed.text)
  }
}
