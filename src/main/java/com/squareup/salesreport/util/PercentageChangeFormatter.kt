/*
 * Formats a percentage change for display, adding a leading plus sign to positive values so a gain
 * reads as +x. Zero and negative values keep the formatter's output unchanged.
 */
package com.squareup.salesreport.util

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.text.Formatter
import com.squareup.text.SingleDigitFractionalPercentage
import com.squareup.util.Percentage
import javax.inject.Inject

@SingleIn(AppScope::class)
class PercentageChangeFormatter @Inject internal constructor(
    @SingleDigitFractionalPercentage private val percentageFormatter: Formatter<Percentage>,
) {
    fun format(percentage: Percentage): String = percentageFormatter.format(percentage).run plus@{
        if (percentage.isPositive) {
            "+$this"
        } else {
            // Here this@plus is the formatted text, which is the receiver of the labeled run
            // block.
            this@plus
        }
    }.toString()
}
