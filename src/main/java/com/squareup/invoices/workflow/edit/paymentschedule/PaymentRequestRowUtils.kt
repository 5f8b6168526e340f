/*
 * Returns the index just past the last Latin digit, or 0 when the text has none.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.util.Characters

fun CharSequence.lastDigitIndex(): Int =
  indexOfLast { Characters.isLatinDigit(it) } + 1
