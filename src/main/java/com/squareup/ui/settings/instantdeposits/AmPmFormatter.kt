/*
 * Formatter that shows each AM/PM picker index as its label from the given array.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.noho.NohoNumberPicker

class AmPmFormatter(private val ampm: Array<String>) : NohoNumberPicker.Formatter {
  override fun format(value: Int) = ampm[value]
}
